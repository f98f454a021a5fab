/*
 * Builds a device fingerprint by passing the concatenated android.os.Build fields through
 * DialogHelper.hash, and caches the result in a static field. Later calls return the cached value.
 * getUserAgent returns an empty string and setLocale does nothing.
 */
package app.http.util;

import app.promo.XorStrings;
import app.common.helper.DialogHelper;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.util.Locale;

public class DeviceInfo {

    public static String deviceFingerprint = "";

    public static String cachedValue = "";

    static {
        String storagePath = Environment.getExternalStorageDirectory() + XorStrings.decrypt("");
        XorStrings.decrypt("");
        XorStrings.decrypt("");
    }

    public static void setLocale(Locale defaultLocale) {
    }

    public static String getDeviceFingerprint() {
        // An empty cache triggers a recompute, so the hash is computed once per process unless the
        // field is reset.
        if (!TextUtils.isEmpty(deviceFingerprint)) {
            return deviceFingerprint;
        }
        deviceFingerprint = DialogHelper.hash(
                Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.ID +
                        Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER);
        return deviceFingerprint;
    }

    public static String getUserAgent() {
        return "";
    }
}
