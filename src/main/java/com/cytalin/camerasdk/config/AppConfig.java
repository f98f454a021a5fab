package com.cytalin.camerasdk.config;

import android.content.Context;

/**
 * Settings of the camera configuration reader.
 */
public class AppConfig {

    public static boolean enabled = true;

    public static boolean debugMode = false;

    /** The per-device camera flags are kept in a preference file of their own. */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_camera";
    }
}
