package app.util3;

import android.content.Context;
import android.os.Environment;

import app.promo.XorStrings;

public class AppConfig {

    // Decoded values are not kept
    static {
        XorStrings.decrypt(""); //$NON-NLS-1$
        XorStrings.decrypt(""); //$NON-NLS-1$
        XorStrings.decrypt(""); //$NON-NLS-1$
    }

    public static int screenWidth = 360;
    public static int screenHeight = 640;
    public static int maxWidth = 300;
    public static int maxHeight = 400;

    public static int jpegQuality = 100;

    public static String storagePath = Environment.getExternalStorageDirectory().getPath();

    // Both paths are built but not kept
    static {
        String tmpPath = storagePath + XorStrings.decrypt("");
        String imagePath = storagePath + XorStrings.decrypt("");
    }

    public static boolean debugMode = false;
    public static int mode = 1;

    public static boolean enabled = true;

    /** The per-device camera flags are kept in a preference file of their own. */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_camera";
    }
}
