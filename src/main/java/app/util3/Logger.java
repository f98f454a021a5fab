/*
 * Filters and formats Android log output. Each level method checks the shared enabled flag and the
 * minimum level, picks a tag with tagOf, and prefixes the message with caller details from
 * callerInfo. It returns what the android.util.Log call returns, or 0 when the message is filtered
 * out. info also keeps two static timestamps that certain messages reset or report against. All of
 * this state is static and shared by every caller.
 */
package app.util3;

import android.os.SystemClock;
import android.util.Log;

import app.promo.XorStrings;
import app.util.log.LogUtils;

public class Logger {

    public static final String TAG = XorStrings.decrypt(""); //$NON-NLS-1$

    // Decoded value is not kept
    static {
        XorStrings.decrypt(""); //$NON-NLS-1$
    }

    /**
     * Off by default, so only wtf writes anything until this is set to true.
     */
    public static boolean enabled = false;
    public static boolean timingEnabled = false;

    public static long startTime = 0;
    public static long lastTime = 0;

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    /**
     * Minimum level written. With the default LEVEL_ERROR, debug sees 4 > 1 and returns 0, while
     * error sees 4 > 4 as false and logs.
     */
    public static int level = LEVEL_ERROR;

    public static int verbose(Object sender, String content) {
        if (!enabled || level > LEVEL_VERBOSE) {
            return 0;
        }
        String tag = tagOf(sender);
        String message = callerInfo(tag) + content;
        return Log.v(tag, message);
    }

    public static int debug(Object sender, String content) {
        if (!enabled || level > LEVEL_DEBUG) {
            return 0;
        }
        String tag = tagOf(sender);
        String message = callerInfo(tag) + content;
        return Log.d(tag, message);
    }

    public static int info(Object sender, String content) {
        if (!enabled || level > LEVEL_INFO) {
            return 0;
        }
        String tag = tagOf(sender);
        String message = content;

        // One marker string in the content resets the timing points and a second appends elapsed
        // times; a message with neither is logged plainly. A reset message still falls through and
        // is itself logged.
        if (message.contains(XorStrings.decrypt(""))) { //$NON-NLS-1$
            // Reset the timing reference points
            if (enabled && timingEnabled) {
                startTime = SystemClock.currentThreadTimeMillis();
                lastTime = startTime;
            }
        } else if (message.contains(XorStrings.decrypt(""))) //$NON-NLS-1$
        {
            message = callerInfo(tag) + content;
            // currentThreadTimeMillis counts CPU time of the calling thread, so the deltas only
            // mean something when reset and report happen on the same thread.
            long tick = SystemClock.currentThreadTimeMillis();
            message = LogUtils.newBuilderWith(message)
                    .append(XorStrings.decrypt("")) //$NON-NLS-1$
                    .append(tick - startTime)
                    .append(XorStrings.decrypt("")) //$NON-NLS-1$
                    .append(tick - lastTime)
                    .toString();

            return Log.i(tag, message);
        }

        message = callerInfo(tag) + content;
        return Log.i(tag, message);
    }

    public static int warn(Object sender, String content) {
        if (!enabled || level > LEVEL_WARN) {
            return 0;
        }
        String tag = tagOf(sender);
        String message = callerInfo(tag) + content;
        return Log.w(tag, message);
    }

    public static int error(Object sender, String content) {
        if (!enabled || level > LEVEL_ERROR) {
            return 0;
        }
        String tag = tagOf(sender);
        String message = callerInfo(tag) + content;
        return Log.e(tag, message);
    }

    /**
     * Ignores both enabled and level, so it always logs.
     */
    public static int wtf(Object sender, String content) {
        String tag = tagOf(sender);
        String message = callerInfo(tag) + content;
        return Log.wtf(tag, message);
    }


    public static int errorWithThrowable(Object sender, String content, Throwable throwable) {
        if (!enabled || level > LEVEL_ERROR) {
            return 0;
        }
        String tag = tagOf(sender);
        String message = callerInfo(tag) + content;
        return Log.e(tag, message, throwable);
    }

    /**
     * A null sender maps to TAG, a String is used as the tag itself, and any other object gives
     * its class's simple name.
     */
    public static String tagOf(Object sender) {
        if (null == sender) {
            return TAG;
        }
        if (sender instanceof String) {
            return (String) sender;
        } else {
            return sender.getClass().getSimpleName();
        }
    }

    /**
     * Walks the current stack from the top, skipping native frames and java.lang.Thread frames,
     * and describes the first frame whose class name ends with tag. For example, a
     * PrestartDetector sender yields the tag PrestartDetector, which matches a frame of
     * liveness.prestart.PrestartDetector. Returns an empty prefix when no frame matches.
     */
    public static String callerInfo(String tag) {

        StackTraceElement[] stes = Thread.currentThread().getStackTrace();

        if (null == stes) {
            return ""; //$NON-NLS-1$
        }

        for (StackTraceElement ste : stes) {

            if (ste.isNativeMethod()) {
                continue;
            }

            if (ste.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (ste.getClassName().endsWith(tag)) {
                return XorStrings.decrypt("") + Thread.currentThread().getName() //$NON-NLS-1$
                        + XorStrings.decrypt("") + ste.getFileName() //$NON-NLS-1$
                        + XorStrings.decrypt("") + ste.getLineNumber() //$NON-NLS-1$
                        + XorStrings.decrypt("") + ste.getMethodName() //$NON-NLS-1$
                        + XorStrings.decrypt(""); //$NON-NLS-1$
            }
        }

        return ""; //$NON-NLS-1$
    }
}
