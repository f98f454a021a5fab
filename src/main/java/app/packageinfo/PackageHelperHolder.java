package app.packageinfo;

import android.content.Context;

/**
 * Keeps one {@link PackageHelper} for the application context.
 */
public class PackageHelperHolder {
    public static PackageHelper helper;

    public static synchronized PackageHelper getHelper(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper == null || helper.context != applicationContext) {
            helper = new PackageHelper(applicationContext);
        }
        return helper;
    }
}
