/*
 * Wraps android.util.Log. It derives a tag from an object, prefixes each message with caller
 * details found by scanning the current stack trace, and can report thread CPU time for info
 * messages. startCpuTime and lastCpuTime are shared static state with no synchronization. markTime
 * resets both; a timed info message reports the time elapsed since each mark and then advances
 * lastCpuTime.
 */
package com.cytalin.camerasdk.config;

import android.os.SystemClock;
import android.util.Log;

import app.promo.XorStrings;
import app.util.log.LogUtils;

/**
 * LogHelper is a tool used to do logging.
 */
public class LogHelper {

    public static long startCpuTime = 0;
    public static long lastCpuTime = 0;

    /**
     * Null maps to a fixed tag, a String is used as the tag itself, and any other object gives its
     * class's simple name.
     */
    public static String tagOf(Object object) {
        if (object == null) {
            return XorStrings.decrypt("");
        } else if (object instanceof String){
            return (String) object;
        }

        return object.getClass().getSimpleName();
    }

    public static String callerInfo(String expectedTag) {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements == null) {
            return "";
        }

        for (StackTraceElement e : elements) {
            // Native frames and the Thread.getStackTrace frame itself are skipped so they cannot
            // be mistaken for the caller.
            if (e.isNativeMethod() || e.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            // The first frame whose class name ends with the tag is taken, so a simple name from
            // tagOf finds that class's frame. If no frame matches, the method falls through and
            // returns an empty prefix.
            if (e.getClassName().endsWith(expectedTag)) {
                return XorStrings.decrypt("") + Thread.currentThread().getName() +
                        XorStrings.decrypt("") + e.getFileName() +
                        XorStrings.decrypt("") + e.getLineNumber() +
                        XorStrings.decrypt("") + e.getMethodName() +
                        XorStrings.decrypt("");
            }
        }

        return "";
    }

    public static int logInfo(Object object, String msg) {
        String tag = tagOf(object);
        // Markers inside the message pick the path. The first marker resets both timers and then
        // logs normally. The second appends the CPU time since the start mark and since the
        // previous timed message.
        if (msg.contains(XorStrings.decrypt(""))) {
            markTime();
        } else if (msg.contains(XorStrings.decrypt(""))){
            msg = callerInfo(tag) + msg;

            // Example: with start 100, last 150 and now 180, the message gets 80 and 30 ms
            // appended, and lastCpuTime becomes 180.
            long now = SystemClock.currentThreadTimeMillis();
            msg = LogUtils.newBuilderWith(msg)
                    .append(XorStrings.decrypt(""))
                    .append((now - startCpuTime))
                    .append(XorStrings.decrypt(""))
                    .append((now - lastCpuTime))
                    .toString();
            lastCpuTime = now;
            return Log.i(tag, msg);
        }

        msg = callerInfo(tag) + msg;

        return Log.i(tag, msg);
    }

    public static int logDebug(Object object, String msg) {
        String tag = tagOf(object);
        msg = callerInfo(tag) + msg;

        return Log.d(tag, msg);
    }

    public static int logWarn(Object object, String msg) {
        String tag = tagOf(object);
        msg = callerInfo(tag) + msg;

        return Log.w(tag, msg);
    }

    public static int logError(Object object, String msg) {
        String tag = tagOf(object);
        msg = callerInfo(tag) + msg;

        return Log.e(tag, msg);
    }

    /**
     * currentThreadTimeMillis counts only the calling thread's running time, so marks taken on one
     * thread cannot be compared with measurements taken on another.
     */
    public static long markTime() {
        lastCpuTime = SystemClock.currentThreadTimeMillis();
        startCpuTime = lastCpuTime;
        return startCpuTime;
    }

}
