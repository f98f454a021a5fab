/*
 * Maps a result code to a localized message string, building each one from the same base string.
 */
package app.liveness.model;

import app.promo.XorStrings;
import app.util.log.LogUtils;

public class MessageTable {

    public static String getMessage(int resultMessage) {
        String base = XorStrings.decode("");
        // Codes 0, 1, 3, 50 to 54 and 60 each have their own branch, and several of them also
        // appear in SessionConfig action lists. Every other code takes the default branch.
        switch (resultMessage) {
            case 0:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
            case 1:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
            case 50:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
            case 51:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
            case 52:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
            case 53:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
            case 54:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
            case 60:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
            case 3:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
            default:
                return LogUtils.appendLocalized("", LogUtils.newBuilderWith(base));
        }
    }

    static {
        XorStrings.decode("");
    }
}
