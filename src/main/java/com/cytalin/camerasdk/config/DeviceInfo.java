package com.cytalin.camerasdk.config;

import android.os.Build;

import java.util.HashMap;

import app.promo.strings.DecryppppR;

/**
 * DeviceInfo is responsible for getting device related information.
 */
public class DeviceInfo {
    public static String tag = "";

    /* modelKeys[i] is mapped to modelNames[i] */
    public static final String[] modelKeys = {
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt("")
    };

    public static final String[] modelNames = {
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt(""),
            DecryppppR.decrypt("")
    };

    public static final DeviceInfo instance = new DeviceInfo();
    public HashMap<String, String> nameMap = new HashMap<String, String>();

    public DeviceInfo() {
        for (int i = 0; i < modelKeys.length; i++)
            nameMap.put(modelKeys[i].toUpperCase(), modelNames[i]);
        logDeviceInfo();
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    private void logDeviceInfo() {
        LogHelper.logInfo(tag, DecryppppR.decrypt(""));
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + modelKeys.length);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + modelNames.length);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + getModelName());
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.MODEL);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.VERSION.SDK_INT);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.BRAND);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.DEVICE);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.DISPLAY);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.HARDWARE);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.MANUFACTURER);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.PRODUCT);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.TAGS);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.USER);
        LogHelper.logInfo(tag, DecryppppR.decrypt("") + Build.TYPE);
        LogHelper.logInfo(tag, DecryppppR.decrypt(""));
    }

    public String getModelName() {
        String model;

        if (Build.MODEL.equalsIgnoreCase(DecryppppR.decrypt(""))) {
            model = nameMap.get(DecryppppR.decrypt(""))
                    + " "
                    + Build.MODEL;
        } else if (Build.MODEL.equalsIgnoreCase(DecryppppR.decrypt(""))
                && Build.BRAND.equalsIgnoreCase(DecryppppR.decrypt(""))) {
            model = nameMap.get(DecryppppR.decrypt(""))
                    + " "
                    + Build.MODEL;
        } else {
            model = nameMap.get(Build.MANUFACTURER.toUpperCase())
                    + " "
                    + Build.MODEL;
        }

        return model
                .replace(" ", DecryppppR.decrypt(""))
                .replace(DecryppppR.decrypt(""), "")
                .replace(DecryppppR.decrypt(""), "");
    }

}
