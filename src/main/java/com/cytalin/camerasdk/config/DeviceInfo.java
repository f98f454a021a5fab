/*
 * Maps uppercased model keys to display names from two parallel constant arrays, logs a set of
 * android.os.Build properties, and derives a device model name. One eager instance is created at
 * class initialization. Its constructor fills nameMap and only then logs, because the logging
 * calls getModelName, which reads the map. getModelName picks a map key from one of two fixed
 * model or model-and-brand matches, or else from the uppercased manufacturer. It then joins the
 * name found with Build.MODEL and rewrites the result with three string replacements.
 */
package com.cytalin.camerasdk.config;

import android.os.Build;

import java.util.HashMap;

import app.promo.XorStrings;

/**
 * DeviceInfo is responsible for getting device related information.
 */
public class DeviceInfo {
    /**
     * Used as the log tag object; LogHelper.tagOf returns a String argument unchanged.
     */
    public static String tag = "";

    /* modelKeys[i] is mapped to modelNames[i] */
    public static final String[] modelKeys = {
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt("")
    };

    /**
     * Must be at least as long as modelKeys, because the constructor indexes it with modelKeys
     * positions. A shorter array throws ArrayIndexOutOfBoundsException, and extra names are never
     * mapped.
     */
    public static final String[] modelNames = {
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt(""),
            XorStrings.decrypt("")
    };

    /**
     * Static fields initialize in textual order, so both arrays already exist when this
     * constructor runs. Moving this line above them would hand the constructor null arrays and
     * fail with a NullPointerException.
     */
    public static final DeviceInfo instance = new DeviceInfo();
    /**
     * Keys are stored uppercased so that lookups with Build.MANUFACTURER.toUpperCase() match
     * regardless of case. If two keys collide after uppercasing, the name from the later index
     * wins.
     */
    public HashMap<String, String> nameMap = new HashMap<String, String>();

    public DeviceInfo() {
        for (int i = 0; i < modelKeys.length; i++)
            nameMap.put(modelKeys[i].toUpperCase(), modelNames[i]);
        // Must follow the loop: logDeviceInfo calls getModelName, which would otherwise look names
        // up in an empty map.
        logDeviceInfo();
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    private void logDeviceInfo() {
        LogHelper.logInfo(tag, XorStrings.decrypt(""));
        // The lengths of both arrays are logged side by side, so a mismatch between them shows up
        // in the log.
        LogHelper.logInfo(tag, XorStrings.decrypt("") + modelKeys.length);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + modelNames.length);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + getModelName());
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.MODEL);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.VERSION.SDK_INT);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.BRAND);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.DEVICE);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.DISPLAY);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.HARDWARE);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.MANUFACTURER);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.PRODUCT);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.TAGS);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.USER);
        LogHelper.logInfo(tag, XorStrings.decrypt("") + Build.TYPE);
        LogHelper.logInfo(tag, XorStrings.decrypt(""));
    }

    public String getModelName() {
        String model;

        // Two special cases use a fixed map key instead of the manufacturer. The second applies
        // only when both the model and the brand match.
        if (Build.MODEL.equalsIgnoreCase(XorStrings.decrypt(""))) {
            model = nameMap.get(XorStrings.decrypt(""))
                    + " "
                    + Build.MODEL;
        } else if (Build.MODEL.equalsIgnoreCase(XorStrings.decrypt(""))
                && Build.BRAND.equalsIgnoreCase(XorStrings.decrypt(""))) {
            model = nameMap.get(XorStrings.decrypt(""))
                    + " "
                    + Build.MODEL;
        } else {
            // If the manufacturer is not a key, HashMap.get returns null and concatenation
            // produces the text "null". For example, an unknown manufacturer with model X1 gives
            // "null X1" before the replacements.
            model = nameMap.get(Build.MANUFACTURER.toUpperCase())
                    + " "
                    + Build.MODEL;
        }

        // Spaces are replaced first, so the separator added above is rewritten too. The two later
        // calls then delete every occurrence of their substrings.
        return model
                .replace(" ", XorStrings.decrypt(""))
                .replace(XorStrings.decrypt(""), "")
                .replace(XorStrings.decrypt(""), "");
    }

}
