/*
 * Compatibility checks that accept any input: both predicates return true without looking at their
 * arguments, and describe ignores its five arguments and returns one decrypted constant string.
 */
package com.cytalin.camerasdk.config;

import app.promo.XorStrings;

public class CompatChecks {

    public static boolean isAllowed(String model, String build) {
        return true;
    }

    public static boolean isSupported(String board, String product) {
        return true;
    }

    public static String describe(String model, String build, String board,
                                  String product, String serial) {
        return XorStrings.decrypt("");
    }
}
