/*
 * Holds two string constants, both set once in the static initializer at class load.
 */
package app.util2;

import app.promo.XorStrings;

public class AppConstants {

    public static final String primary;
    public static final String secondary;

    static {
        XorStrings.decode("");
        primary = XorStrings.decode("");
        secondary = XorStrings.decode("");
    }
}
