/*
 * Gzip-compresses a string's bytes in the given charset into a byte array, returning null for null
 * or empty input, or when encoding or writing fails.
 */
package app.util2;

import android.util.Log;

import app.promo.XorStrings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    static {
        XorStrings.decode("");
        XorStrings.decode("");
    }

    public static byte[] compress(String data, String encoding) {
        if (data == null || data.length() == 0)
            return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gos = new GZIPOutputStream(bos)) {
            gos.write(data.getBytes(encoding));
            // Closing finishes the gzip trailer before bos is read below.
            gos.close();
        } catch (IOException e) {
            Log.e(XorStrings.decode(""), e.getMessage());
            return null;
        }
        return bos.toByteArray();
    }

}
