/*
 * Keeps the signed-in user's state in PrefsStore's preferences file under fixed keys set in the
 * static initializer. The stored AccountDetail and AccessGroups are read back from Gson JSON on
 * each call, and URL getters take the first entry of a config list or fall back to a constant.
 * Clearing methods overwrite keys with empty strings, which the getters then read as absent.
 */
package app.util2;

import android.text.TextUtils;

import app.promo.XorStrings;
import app.util.log.LogUtils;
import com.veltatix.plane.bean.AccessGroups;
import com.veltatix.plane.bean.AccountDetail;
import com.veltatix.plane.bean.AppConfig;

import java.util.List;

public class UserSession {

    /**
     * agreedKey is initialized before the static block because of its textual position; the other
     * keys get their values inside it.
     */
    public static final String agreedKey = XorStrings.decode("");
    public static final String appInfoKey;
    public static final String nameKey;
    public static final String firstLaunchKey;
    public static final String userKey;
    public static final String addressKey;
    public static final String themeKey;
    public static final String pushKey;
    public static final String deviceKey;
    public static final String mobileKey;
    public static final String configKey;
    public static final String cookieKey;
    public static final String ticketKey;
    public static final String sessionKey;
    public static final String sessionTokenKey;
    public static final String refreshKey;
    public static final String historyKey;
    public static final String tokenKey;
    public static final String draftKey;

    public static final PrefsStore storage;

    static {
        XorStrings.decode("");
        userKey = XorStrings.decode("");
        configKey = XorStrings.decode("");
        XorStrings.decode("");
        XorStrings.decode("");
        appInfoKey = XorStrings.decode("");
        XorStrings.decode("");
        XorStrings.decode("");
        XorStrings.decode("");
        XorStrings.decode("");
        XorStrings.decode("");
        pushKey = XorStrings.decode("");
        mobileKey = XorStrings.decode("");
        deviceKey = XorStrings.decode("");
        sessionKey = XorStrings.decode("");
        addressKey = XorStrings.decode("");
        nameKey = XorStrings.decode("");
        XorStrings.decode("");
        themeKey = XorStrings.decode("");
        tokenKey = XorStrings.decode("");
        cookieKey = XorStrings.decode("");
        ticketKey = XorStrings.decode("");
        sessionTokenKey = XorStrings.decode("");
        refreshKey = XorStrings.decode("");
        firstLaunchKey = XorStrings.decode("");
        historyKey = XorStrings.decode("");
        draftKey = XorStrings.decode("");
        // storage must be assigned before the preferences and prefs initializers run; they follow
        // the static block in source order, so they see it set rather than null.
        storage = PrefsStore.getInstance();
    }

    public static final PrefsStore preferences = storage;
    public static final PrefsStore prefs = storage;

    // the region names chosen at the four levels (written by the region screens, removed by clearTickets)
    public static final String KEY_PROVINCE = cookieKey;
    public static final String KEY_CITY = ticketKey;
    public static final String KEY_DISTRICT = sessionTokenKey;
    public static final String KEY_AREA = refreshKey;
    public static final String KEY_PHONE = mobileKey;
    public static final String KEY_FIRST_VALUE = pushKey;
    public static final String KEY_SECOND_VALUE = sessionKey;

    /**
     * Writes a value of the session under its key.
     */
    public static class EventTracker {
        /**
         * Each method writes straight to storage through apply; nothing beyond the preference
         * value is recorded.
         */
        public static void track(String key, String value) {
            storage.putString(key, value);
        }

        public static void track(String key, boolean value) {
            storage.putBoolean(key, value);
        }

        public static void record(String key, String value) {
            storage.putString(key, value);
        }
    }

    /**
     * Identical to isAgreed.
     */
    public static boolean isLoginConfirmed() {
        return isAgreed();
    }

    /**
     * Removes only tokenKey; isLoggedIn and getToken read the token from the stored user, so they
     * are unaffected.
     */
    public static void clearToken() {
        storage.remove(tokenKey);
    }

    public static void setAgreed(boolean agreed) {
        storage.putBoolean(agreedKey, agreed);
    }

    public static String getHistory() {
        // Never returns null; a missing or cleared history gives an empty string.
        String history = storage.getString(historyKey);
        if (TextUtils.isEmpty(history)) {
            return "";
        }
        return history;
    }

    /**
     * Null when no app info JSON has been saved.
     */
    public static AppConfig getAppInfo() {
        return storage.getObject(appInfoKey, AppConfig.class);
    }

    public static String getPrivacy() {
        AccessGroups config = getConfig();
        if (config != null) {
            List<String> privacy = config.privacy;
            if (privacy != null && !privacy.isEmpty()) {
                // Only the first privacy entry is used; an absent config or empty list falls back
                // to the constant below.
                return config.privacy.get(0);
            }
        }
        return XorStrings.decode("");
    }

    public static void clearTickets() {
        storage.remove(cookieKey);
        storage.remove(ticketKey);
        storage.remove(sessionTokenKey);
        storage.remove(refreshKey);
    }

    public static void saveUser(AccountDetail user) {
        // Stored as Gson JSON and written synchronously with commit; getUser deserializes it again
        // on every read.
        storage.putObject(userKey, user);
    }

    public static String getToken() {
        AccountDetail user = getUser();
        // Reads from the saved user, not tokenKey, so the result is empty after clearUser even if
        // getSavedToken still returns a value.
        return user == null ? "" : user.getToken();
    }

    public static AccountDetail getUser() {
        return storage.getObject(userKey, AccountDetail.class);
    }

    public static String buildAdminUrl(String path) {
        // Concatenates without checking separators, so path is appended exactly as given after
        // getAdmin and two constant segments.
        return getAdmin() + XorStrings.decode("") + XorStrings.decode("") + path;
    }

    public static String getRepayUrl() {
        AccessGroups config = getConfig();
        String adminPath;
        // Uses the first repay entry when the config has one, else a constant; the token follows a
        // constant segment, so with no user saved the token part is empty.
        if (config != null && config.repay != null && !config.repay.isEmpty()) {
            adminPath = config.repay.get(0);
        } else {
            adminPath = XorStrings.decode("");
        }
        final StringBuilder builder = LogUtils.newBuilderWith(adminPath);
        builder.append(XorStrings.decode(""));
        builder.append(getToken());
        return builder.toString();
    }

    public static void clearUser() {
        // Removing the user and the mobile key makes isLoggedIn false and leaves getMobile empty.
        storage.remove(userKey);
        storage.remove(mobileKey);
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getMobile() {
        String mobile;
        // Prefers the mobile on the saved user and falls back to mobileKey when that is empty; the
        // result is never null.
        if (getUser() == null) {
            mobile = "";
        } else {
            mobile = getUser().getMobile();
        }
        if (TextUtils.isEmpty(mobile)) {
            mobile = storage.getString(mobileKey);
        }
        return mobile == null ? "" : mobile;
    }

    public static String getAdmin() {
        AccessGroups config = getConfig();
        if (config != null) {
            List<String> admin = config.admin;
            if (admin != null && !admin.isEmpty()) {
                return config.admin.get(0);
            }
        }
        return XorStrings.decode("");
    }

    public static boolean isAgreed() {
        return storage.getBoolean(agreedKey);
    }

    public static boolean isFirstLaunch() {
        // Reads false when the key was never written, so a fresh install reports false until
        // something stores true.
        return storage.getBoolean(firstLaunchKey);
    }

    public static String getName() {
        String name = storage.getString(nameKey);
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    public static String getRest() {
        AccessGroups config = getConfig();
        if (config != null) {
            List<String> rest = config.rest;
            if (rest != null && !rest.isEmpty()) {
                // The config's first rest entry wins over both fallbacks below.
                return config.rest.get(0);
            }
        }
        // the run's setting (README: how a run points the app at its server), else the hidden default
        return System.getProperty("plane.rest.url", XorStrings.decode(""));
    }

    public static String getAdminHome() {
        // Appends a constant suffix to getAdmin, so it follows the same config-or-constant
        // fallback.
        return getAdmin() + XorStrings.decode("");
    }

    public static AccessGroups getConfig() {
        // Null when no config JSON is stored or it was cleared with remove.
        return storage.getObject(configKey, AccessGroups.class);
    }

    public static String getAddress() {
        String address = storage.getString(addressKey);
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        return address;
    }

    public static String getSavedToken() {
        // Raw tokenKey value, separate from getToken's user-based token; empty when never set.
        return storage.getString(tokenKey);
    }
}
