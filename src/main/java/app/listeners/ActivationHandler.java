/*
 * Reacts to a yes/no result for MainActivity. A true result sets up the SDK when an application
 * context is available and then reloads the route. A false or null result, or a failure, logs and
 * shows a confirmation dialog instead.
 */
package app.listeners;

import android.content.Context;

import cn.veltatix.plane.org.R;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util2.Logger;
import app.util.log.LogUtils;
import sdk.base.AppContextHolder;
import sdk.base.SetupOptions;
import sdk.setup.SdkSetup;

import com.veltatix.plane.v.MainActivity;

public class ActivationHandler implements ValueListener {

    public final MainActivity activity;

    public ActivationHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object status) {
        // The cast expects callers to deliver a Boolean, and a null value takes the same branch as
        // false.
        Boolean result = (Boolean) status;
        if (result != null && result) {
            Context context = AppContextHolder.context;
            // Without a stored context the SDK setup is skipped, but the route still reloads.
            if (context != null) {
                SdkSetup.init(context, new SetupOptions());
            }
            MainActivity.reloadRoute(activity);
        } else {
            Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
            MainActivity.showConfirmDialog(activity, activity.getString(R.string.kp));
        }

    }

    @Override
    public void onFailure(String code, String msg) {
        String tag = XorStrings.decrypt("");
        LogUtils.logLocalized("", new StringBuilder(), code, "", msg, tag);
        MainActivity.showConfirmDialog(activity, msg);
    }
}
