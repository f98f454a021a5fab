/*
 * Converts milliseconds to truncated whole seconds (1999 gives 1), keeping -1 as -1.
 */
package app.util;

public final class TimeUtils {
    public static int toSeconds(int millis) {
        if (millis == -1) {
            return -1;
        }
        return millis / 1000;
    }

}
