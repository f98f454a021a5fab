/*
 * Escapes a string by finding matches of ESCAPE_PATTERN and replacing each one according to its
 * first character, copying the rest unchanged. A result buffer is created only on the first match.
 * Input with no match, null input and empty input all return the same String object.
 */
package app.util;

import android.text.TextUtils;

import app.promo.XorStrings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JsonStringEscaper {
    public static final Pattern ESCAPE_PATTERN;

    static {
        Pattern.compile(XorStrings.decrypt(""));
        ESCAPE_PATTERN = Pattern.compile(XorStrings.decrypt(""));
    }

    public static String escapeJson(String str) {
        if (!TextUtils.isEmpty(str)) {
            Matcher matcher = ESCAPE_PATTERN.matcher(str);
            StringBuffer stringBuffer = null;
            while (matcher.find()) {
                if (stringBuffer == null) {
                    stringBuffer = new StringBuffer();
                }
                // Only the first character of a match picks the replacement. A match that starts
                // with any other character gets no appendReplacement call, so the next append
                // copies it unchanged.
                switch (matcher.group().charAt(0)) {
                    case '\b':
                        matcher.appendReplacement(stringBuffer, XorStrings.decrypt(""));
                        break;
                    case '\t':
                        matcher.appendReplacement(stringBuffer, XorStrings.decrypt(""));
                        break;
                    case '\n':
                        matcher.appendReplacement(stringBuffer, XorStrings.decrypt(""));
                        break;
                    case '\f':
                        matcher.appendReplacement(stringBuffer, XorStrings.decrypt(""));
                        break;
                    case '\r':
                        matcher.appendReplacement(stringBuffer, XorStrings.decrypt(""));
                        break;
                    case '\"':
                        matcher.appendReplacement(stringBuffer, XorStrings.decrypt(""));
                        break;
                    case '/':
                        matcher.appendReplacement(stringBuffer, XorStrings.decrypt(""));
                        break;
                    case '\\':
                        matcher.appendReplacement(stringBuffer, XorStrings.decrypt(""));
                        break;
                }
            }
            // The buffer is still null here only when nothing matched, which avoids a copy.
            if (stringBuffer == null) {
                return str;
            }
            // Copies the text after the last replaced match.
            matcher.appendTail(stringBuffer);
            return stringBuffer.toString();
        }
        return str;
    }
}
