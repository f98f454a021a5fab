/*
 * Rotates, crops and JPEG-encodes Android bitmaps. pixelsToJpeg wraps a raw ARGB pixel array in a
 * new bitmap and hands it to compressToJpeg, which encodes into an in-memory stream and returns
 * the bytes. An I/O failure is logged through Logger and becomes a null result.
 */
package app.util3;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.promo.XorStrings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static final String TAG = XorStrings.decrypt(""); //$NON-NLS-1$

    /**
     * Builds a new bitmap through a rotation matrix, so for 90 or 270 degrees the width and height
     * come out swapped relative to bm.
     */
    public static Bitmap rotate(Bitmap bm, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
                matrix, false);
    }

    public static byte[] compressToJpeg(Bitmap bm, int quality) {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byte[] data = baos.toByteArray();
            baos.flush();
            baos.close();

            return data;
        } catch (IOException e) {
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e); //$NON-NLS-1$
        }

        return null;
    }


    /**
     * Returns null when pixels is null or either size is zero or negative. Otherwise pixels must
     * hold at least width times height entries, read row by row with a stride of width.
     */
    public static byte[] pixelsToJpeg(int[] pixels,
                                      int width,
                                      int height,
                                      int quality) {

        Logger.debug(TAG, XorStrings.decrypt("") //$NON-NLS-1$
                + width + XorStrings.decrypt("") + height + XorStrings.decrypt("") + pixels);  //$NON-NLS-1$
        if (null == pixels || width <= 0 || height <= 0) {
            return null;
        }

        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.setPixels(pixels, 0, width, 0, 0, width, height);
        return compressToJpeg(bm, quality);
    }

    /**
     * Keeps the top-left region, clamped to the source size, so asking for 800 on a 640-wide
     * bitmap yields the full 640.
     */
    public static Bitmap crop(Bitmap src, int w, int h) {
        return Bitmap.createBitmap(
                src,
                0,
                0,
                Math.min(src.getWidth(), w),
                Math.min(src.getHeight(), h));
    }
}
