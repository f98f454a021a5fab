/*
 * Builds user-facing text for integer error codes: button labels, dialog titles, body text and
 * notification tickers. Most codes map to string resources bundled with the app. Others are looked
 * up by name in the Play services resources through getStringResource, which caches found values,
 * and formatErrorMessage inserts the app's label into them. getAppName supplies that label,
 * falling back to the application info name and then to the package name. Titles may be null, and
 * the ticker and formatting paths replace null with generic strings.
 */
package app.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.base.R$string;

import java.util.Locale;

import app.compat.util.Preconditions;
import app.packageinfo.PackageHelper;
import app.packageinfo.PackageHelperHolder;
import app.payload.AvailabilityResources;
import app.promo.XorStrings;

public final class ErrorMessages {
    /**
     * Shared by all threads and guarded by synchronizing on itself. It holds only non-empty values
     * found by name, so a missing key is looked up again on every call.
     */
    public static final SimpleArrayMap<String, String> resourceCache = new SimpleArrayMap<>();

    @NonNull
    public static String getErrorActionText(Context context, int errorCode) {
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(R$string.common_google_play_services_install_button);
            case 2:
                return resources.getString(R$string.common_google_play_services_update_button);
            case 3:
                return resources.getString(R$string.common_google_play_services_enable_button);
            default:
                // Codes other than 1, 2 and 3 get the platform's generic OK label.
                return resources.getString(android.R.string.ok);
        }
    }

    @NonNull
    public static String getErrorContent(Context context, int errorCode) {
        Resources resources = context.getResources();
        String packageName = getAppName(context);

        switch (errorCode) {
            case 1:
                return resources.getString(R$string.common_google_play_services_install_text, packageName);
            case 2:
                // On a wearable, code 2 gets a text that leaves out the app name.
                if (Preconditions.isWearable(context)) {
                    return resources.getString(R$string.common_google_play_services_wear_update_text);
                }
                return resources.getString(R$string.common_google_play_services_update_text, packageName);
            case 3:
                return resources.getString(R$string.common_google_play_services_enable_text, packageName);
            case 5:
                // Codes 5, 7, 16, 17 and 20 use text looked up by name. They depend on the Play
                // services resources and fall back to the unknown-issue text when the lookup
                // fails.
                return formatErrorMessage(context, XorStrings.decrypt(""), packageName);
            case 7:
                return formatErrorMessage(context, XorStrings.decrypt(""), packageName);
            case 9:
                return resources.getString(R$string.common_google_play_services_unsupported_text, packageName);
            case 16:
                return formatErrorMessage(context, XorStrings.decrypt(""), packageName);
            case 17:
                return formatErrorMessage(context, XorStrings.decrypt(""), packageName);
            case 18:
                return resources.getString(R$string.common_google_play_services_updating_text, packageName);
            case 20:
                return formatErrorMessage(context, XorStrings.decrypt(""), packageName);
        }

        // Any code not listed, such as 4, 6 or 8, gets the unknown-issue text formatted with the
        // app name.
        return resources.getString(com.google.android.gms.common.R$string.common_google_play_services_unknown_issue,
                packageName);
    }

    @NonNull
    public static String getErrorContentWithFallback(Context context, int errorCode) {
        // Only code 6 differs from getErrorContent: it uses a name-based resource instead of the
        // unknown-issue text.
        if (errorCode == 6) {
            return formatErrorMessage(context, XorStrings.decrypt(""), getAppName(context));
        }

        return getErrorContent(context, errorCode);
    }

    @NonNull
    public static String getErrorNotificationTicker(Context context, int errorCode) {
        // Code 6 reads its title by name here because getErrorTitle returns null for it.
        String title = errorCode == 6 ? getStringResource(context, XorStrings.decrypt("")) :
                getErrorTitle(context, errorCode);
        // A null title, whether from getErrorTitle or from a failed name lookup, is replaced by
        // the generic ticker string.
        if (title == null) {
            title = context.getResources().getString(R$string.common_google_play_services_notification_ticker);
        }

        return title;
    }

    @Nullable
    public static String getErrorTitle(Context context, int errorCode) {
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(R$string.common_google_play_services_install_title);
            case 2:
                return resources.getString(R$string.common_google_play_services_update_title);
            case 3:
                return resources.getString(R$string.common_google_play_services_enable_title);
            case 4:
            case 6:
            case 18:
                // These codes have no title, so callers must handle null.
                return null;
            case 5:
                // Codes 5, 7, 17 and 20 log an error and then return a title looked up by name,
                // which is null when that lookup fails.
                Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""));
                return getStringResource(context, XorStrings.decrypt(""));
            case 7:
                Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""));
                return getStringResource(context, XorStrings.decrypt(""));
            case 8:
                Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""));
                // Codes 8, 9, 10, 11 and 16 log an error and return no title.
                return null;
            case 9:
                Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""));
                return null;
            case 10:
                Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""));
                return null;
            case 11:
                Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""));
                return null;
            case 16:
                Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""));
                return null;
            case 17:
                Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""));
                return getStringResource(context, XorStrings.decrypt(""));
            case 20:
                Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""));
                return getStringResource(context, XorStrings.decrypt(""));
            default:
                // Unknown codes are logged together with the code value.
                Log.e(XorStrings.decrypt(""), new StringBuilder(33).append(XorStrings.decrypt("")).append(errorCode).toString());
                return null;
        }
    }

    public static String getAppName(Context context) {
        String packageName = context.getPackageName();

        try {
            PackageHelper packageHelper = PackageHelperHolder.getHelper(context);
            // The label is read through the helper's context, not the caller's, but both lookups
            // use the caller's package name.
            return packageHelper.context.getPackageManager().getApplicationLabel(packageHelper.context.getPackageManager().getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
            String applicationName = context.getApplicationInfo().name;
            if (TextUtils.isEmpty(applicationName)) {
                return packageName;
            } else {
                return applicationName;
            }
        }
    }

    public static String formatErrorMessage(Context context, String key, String appName) {
        Resources resources = context.getResources();
        String string = getStringResource(context, key);

        // Missing name-based text falls back to the unknown-issue string, which is still formatted
        // with appName.
        if (string == null) {
            string = resources.getString(com.google.android.gms.common.R$string.common_google_play_services_unknown_issue);
        }
        Locale configLocale = resources.getConfiguration().locale;

        // Formats with the resources' configured locale rather than the default locale; appName
        // fills the first format argument.
        return String.format(configLocale, string, appName);
    }

    public static String getNotificationChannelName(Context context) {
        return context.getResources().getString(R$string.common_google_play_services_notification_channel_name);
    }

    @Nullable
    public static String getStringResource(Context context, String key) {
        // The whole lookup, including the resource fetch, runs under the cache lock, so concurrent
        // callers wait for each other even when they ask for different keys.
        synchronized (resourceCache) {
            String cached = resourceCache.get(key);
            if (cached != null) {
                return cached;
            } else {
                Resources resources = AvailabilityResources.getPlayServicesResources(context);
                // Without Play services resources the result is null, and nothing is cached.
                if (resources == null) {
                    return null;
                } else {
                    int identifier = resources.getIdentifier(key, XorStrings.decrypt(""), XorStrings.decrypt(""));
                    // getIdentifier returns 0 when no resource matches the name, type and package.
                    if (identifier == 0) {
                        String tag = XorStrings.decrypt("");
                        String message = XorStrings.decrypt("");
                        String keyString = String.valueOf(key);
                        // Appends the key to the warning; for an empty key the message is used
                        // unchanged.
                        if (keyString.length() != 0) {
                            message = message.concat(keyString);
                        } else {
                            message = new String(message);
                        }

                        Log.w(tag, message);
                        return null;
                    } else {
                        String value = resources.getString(identifier);
                        // Empty values are treated as missing and are not cached.
                        if (TextUtils.isEmpty(value)) {
                            String tag = XorStrings.decrypt("");
                            String message = XorStrings.decrypt("");
                            String keyString = String.valueOf(key);
                            if (keyString.length() != 0) {
                                message = message.concat(keyString);
                            } else {
                                message = new String(message);
                            }

                            Log.w(tag, message);
                            return null;
                        } else {
                            resourceCache.put(key, value);
                            return value;
                        }
                    }
                }
            }
        }
    }
}
