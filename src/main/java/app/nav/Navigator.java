package app.nav;

import android.app.Activity;
import android.content.Intent;

import app.promo.XorStrings;
import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.util2.Logger;

import app.settings.Settings;

public class Navigator {

    public static final String TAG = XorStrings.decrypt("");

    public static String getStoredToken() {
        String token = Settings.SettingsHolder.INSTANCE.token;
        Logger.debug(TAG, XorStrings.decrypt("") + token);
        return token;
    }

    /**
     * Reports the event, then starts the activity and waits for its result
     *
     * @param activity activity that starts the other one
     * @param reqCode request code
     */
    public static void openActivityForResult(Activity activity, int reqCode) {
        AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.LIVENESS_OPENED);
        try {
            Class<?> clazz = Class.forName(XorStrings.decrypt(""));
            Intent intent = new Intent(activity, clazz);
            activity.startActivityForResult(intent, reqCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a string extra from the intent
     */
    public static String getStringExtra(Intent i) {
        String extra = i.getExtras().getString(XorStrings.decrypt(""));
        Logger.debug(TAG, XorStrings.decrypt("") + extra);
        return extra;
    }
}
