/*
 * Writes Android log lines tagged with the caller's file, line and capitalized method, filtered by
 * the static logLevel threshold. The debug and error wrappers drop empty messages and pass through
 * log, which reads the caller from the thread's stack trace and picks the Log method for the
 * level. When throwOnLog and persistLogs are both set, each level also builds a format line and
 * then throws a NullPointerException.
 */
package app.util2;

import android.text.TextUtils;
import android.util.Log;

import app.promo.XorStrings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logger {

    /**
     * Minimum priority that gets logged.
     */
    public static int logLevel = Logger.VERBOSE;

    // Log priorities, lowest to highest
    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat(XorStrings.decode(""), Locale.getDefault());
    public static boolean persistLogs = true;
    public static boolean throwOnLog = false;

    public static void debug(String title, String message) {
        // With logLevel at 3 (INFO), the check 3 <= 2 fails and debug logs nothing.
        if (logLevel <= DEBUG) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            log(DEBUG, title, message);
        }
    }



    public static void error(String title, String message) {
        if (logLevel <= ERROR) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            log(ERROR, title, message);
        }
    }

    public static void log(int level, String title, String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        // Index 4 is read as the caller's frame, which assumes exactly one wrapper such as debug
        // or error sits between that caller and log; calling log directly reports a frame one
        // level further out.
        String fileName = stackTrace[4].getFileName();
        String method = stackTrace[4].getMethodName();
        int line = stackTrace[4].getLineNumber();
        // Upper-cases the first letter, so onCreate is shown as OnCreate.
        method = method.substring(0, 1).toUpperCase() + method.substring(1);

        String logText = XorStrings.decode("") + fileName + XorStrings.decode("") + line + XorStrings.decode("") + method + XorStrings.decode("") + message;
        // A level outside 1 to 5 matches no case, so nothing is written.
        switch (level) {
            case VERBOSE:
                Log.v(title, logText);
                if (throwOnLog && persistLogs) {
                    format(XorStrings.decode(""), title, logText);
                    throw new NullPointerException();
                }
                break;
            case DEBUG:
                Log.d(title, logText);
                if (throwOnLog && persistLogs) {
                    format(XorStrings.decode(""), title, logText);
                    throw new NullPointerException();
                }
                break;
            case INFO:
                Log.i(title, logText);
                if (throwOnLog && persistLogs) {
                    format(XorStrings.decode(""), title, logText);
                    throw new NullPointerException();
                }
                break;
            case WARN:
                Log.w(title, logText);
                if (throwOnLog && persistLogs) {
                    format(XorStrings.decode(""), title, logText);
                    throw new NullPointerException();
                }
                break;
            case ERROR:
                Log.e(title, logText);
                if (throwOnLog && persistLogs) {
                    format(XorStrings.decode(""), title, logText);
                    throw new NullPointerException();
                }
                break;
        }

    }

    /**
     * Builds a line from the process id, current thread id, level, the current time from
     * timeFormat, title and message, joined by constant separators and spaces.
     */
    public static String format(String level, String title, String message) {
        return XorStrings.decode("") + android.os.Process.myPid() + XorStrings.decode("") + Thread.currentThread().getId() + XorStrings.decode("") + level + " " + timeFormat.format(new Date()) + "  " + title + "  " + message;
    }
}
