/*
 * Static helpers, most of which append a value together with text passed through
 * XorStrings.decrypt to a caller's StringBuilder. Only the arguments named prefix, suffix,
 * localized, mid, p1, p3 or text (in addToListAndMap) are decoded; the values are appended as
 * given. Helpers that return a String return the whole builder contents, not just the appended
 * part. A few unrelated helpers cover animation, interpolation, EditText checks, deserialisation,
 * map filling and debug logging.
 */
package app.util.log;

import android.animation.AnimatorSet;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import app.core.data.model.AccountAccessor;

import app.promo.XorStrings;
import app.util2.Logger;

import com.cytalin.camerasdk.config.LogHelper;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LogUtils {
    /**
     * String.valueOf makes null into "null", so lengthOf(null, 0) is 4; lengthOf(123, 2) is 3 + 2
     * = 5.
     */
    public static int lengthOf(Object value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    /**
     * Appends the value and then the decoded suffix, and returns everything the builder holds,
     * including earlier content.
     */
    public static String appendObjectLocalized(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(XorStrings.decrypt(suffix));
        return sb.toString();
    }

    public static String appendLocalizedText(String prefix, StringBuilder sb, String value) {
        sb.append(XorStrings.decrypt(prefix));
        sb.append(value);
        return sb.toString();
    }

    public static String appendLocalizedObject(String prefix, StringBuilder sb, Object value) {
        sb.append(XorStrings.decrypt(prefix));
        sb.append(value);
        return sb.toString();
    }

    /**
     * The builder starts with text; a null text is appended as "null".
     */
    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Adds nothing to the result: the void variants such as this one only change sb, so callers
     * read it themselves.
     */
    public static void appendLongLocalized(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(XorStrings.decrypt(suffix));
    }

    public static String appendLocalizedLong(String prefix, StringBuilder sb, long value) {
        sb.append(XorStrings.decrypt(prefix));
        sb.append(value);
        return sb.toString();
    }

    /**
     * Decoded p1, raw p2, decoded p3, in that order.
     */
    public static String appendLocalizedTexts(String p1, StringBuilder sb, String p2, String p3) {
        sb.append(XorStrings.decrypt(p1));
        sb.append(p2);
        sb.append(XorStrings.decrypt(p3));
        return sb.toString();
    }

    /**
     * An AnimatorSet duration applies to each child animation added later; a negative value makes
     * setDuration throw IllegalArgumentException.
     */
    public static AnimatorSet createDurationSet(long duration) {
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(duration);
        return animSet;
    }

    public static String appendTextThenLocalized(StringBuilder sb, String text, String suffix) {
        sb.append(text);
        sb.append(XorStrings.decrypt(suffix));
        return sb.toString();
    }

    public static String appendLocalized(String localized, StringBuilder sb) {
        sb.append(XorStrings.decrypt(localized));
        return sb.toString();
    }

    public static void appendTextLocalized(StringBuilder sb, String text, String localized) {
        sb.append(text);
        sb.append(XorStrings.decrypt(localized));
    }

    public static void appendDoubleLocalized(StringBuilder sb, double value, String suffix) {
        sb.append(value);
        sb.append(XorStrings.decrypt(suffix));
    }

    /**
     * Appends text and logs the whole builder through LogHelper.logInfo under tag.
     */
    public static void logBuilderTo(StringBuilder sb, Object text, Object tag) {
        sb.append(text);
        LogHelper.logInfo(tag, sb.toString());
    }

    /**
     * Creates a fresh AccountAccessor and fills it from the stream; an IOException from
     * readExternal propagates and no object is returned.
     */
    public static AccountAccessor readExternalObject(ObjectInput in) throws IOException {
        AccountAccessor obj = new AccountAccessor();
        obj.readExternal(in);
        return obj;
    }
    /**
     * Linear map: (x - x0) scaled by oneOverWidth, then shifted by z0. Example: x 5, x0 1,
     * oneOverWidth 0.5, z0 10 gives 4 * 0.5 + 10 = 12.
     */
    public static float lerpScaled(float x, float x0, float oneOverWidth, float z0) {
        return ((x - x0) * oneOverWidth) + z0;
    }

    public static void appendCharLocalized(StringBuilder sb, String text, char value, String suffix) {
        sb.append(text);
        sb.append(value);
        sb.append(XorStrings.decrypt(suffix));
    }

    /**
     * TextUtils.isEmpty is true only for zero-length text, so whitespace counts as not empty.
     */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Stores ch under keySequence, replacing any earlier entry, but returns keyChar boxed rather
     * than ch.
     */
    public static Character putCharMapping(char ch, HashMap map, Object keySequence, char keyChar) {
        map.put(keySequence, ch);
        return keyChar;
    }

    public static void printLocalized(PrintWriter writer, String text, String localized) {
        writer.print(text);
        writer.print(XorStrings.decrypt(localized));
    }

    public static void appendObjectThenLocalized(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(XorStrings.decrypt(suffix));
    }

    public static void appendBoolLocalized(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(XorStrings.decrypt(suffix));
    }

    /**
     * Adds a leading space and the view, adapter, layout manager and context, each shown through
     * its toString.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    /**
     * Adds the decoded text to items and maps the boxed index to key. The returned list is new and
     * empty, with startIndex only as its initial capacity; a negative startIndex throws
     * IllegalArgumentException.
     */
    public static ArrayList addToListAndMap(String text, ArrayList items, int index, Map map, Object key, int startIndex) {
        items.add(XorStrings.decrypt(text));
        map.put(index, key);

        return new ArrayList(startIndex);

    }

    public static String appendLocalizedInt(String prefix, StringBuilder sb, int value) {
        sb.append(XorStrings.decrypt(prefix));
        sb.append(value);

        return sb.toString();
    }

    public static void appendIntLocalized(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(XorStrings.decrypt(suffix));
    }

    /**
     * The argument named suffix is not appended: it is the tag passed to Logger.debug along with
     * the built message.
     */
    public static void logLocalized(String prefix, StringBuilder sb, String text, String mid, String value, String suffix) {
        sb.append(XorStrings.decrypt(prefix));
        sb.append(text);
        sb.append(XorStrings.decrypt(mid));
        sb.append(value);
        Logger.debug(suffix, sb.toString());
    }

    public static void log(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void appendIntAndLocalized(String prefix, StringBuilder sb, int value, String suffix) {
        sb.append(XorStrings.decrypt(prefix));
        sb.append(value);
        sb.append(XorStrings.decrypt(suffix));
    }

    /**
     * Logs the builder at verbose level under tag after appending the decoded prefix and the
     * value.
     */
    public static void logVerbose(String prefix, StringBuilder sb, Object value, String tag) {
        sb.append(XorStrings.decrypt(prefix));
        sb.append(value);
        Log.v(tag, sb.toString());
    }

    /**
     * Decoded prefix, raw value, decoded suffix, in that order; returns the full builder contents.
     */
    public static String appendLocalizedObjectThen(String prefix, StringBuilder sb, Object value, String suffix) {
        sb.append(XorStrings.decrypt(prefix));
        sb.append(value);
        sb.append(XorStrings.decrypt(suffix));
        return sb.toString();
    }



}
