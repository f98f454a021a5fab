package app.common.log;

import com.android.installreferrer.commons.InstallReferrerCommons;

/**
 * Log lines of the install-referrer client, written through the install-referrer library's own logger.
 */
public final class DialogHelper {

    public static void logVerbose(String tag, String message) {
        InstallReferrerCommons.logVerbose(tag, message);
    }

    public static void logWarning(String tag, String message) {
        InstallReferrerCommons.logWarn(tag, message);
    }
}
