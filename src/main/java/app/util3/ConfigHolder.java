/*
 * Holds one process-wide string that callers must assign before reading it; getValue logs an error
 * and throws a RuntimeException while it is still null.
 */
package app.util3;

import app.promo.XorStrings;

public class ConfigHolder {

    public static String value;
    public static final String TAG = ""; //$NON-NLS-1$

    public static String getValue() {

        if (null == value) {
            Logger.error(TAG, XorStrings.decrypt("")); //$NON-NLS-1$
            throw new RuntimeException(XorStrings.decrypt(""));//$NON-NLS-1$
        }
        return value;
    }
}
