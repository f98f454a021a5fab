/*
 * Handles the config request made for the account info screen. Success and failure both dismiss
 * the loading dialog first and end by rebinding the account info. Only a non-null config on
 * success also stores its customer mobile in the session storage under the device key, before the
 * rebind.
 */
package app.activity.listeners;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util2.Logger;
import app.util2.UserSession;

import com.veltatix.plane.bean.AppConfig;
import com.veltatix.plane.account.AccountInfoActivity;

public class AppConfigCallback implements ValueListener {

    public final AccountInfoActivity activity;

    public AppConfigCallback(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        AppConfig appConfig = (AppConfig) data;
        activity.dismissLoadingDialog();
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        // A null config skips the store but still rebinds.
        if(appConfig != null){
            String mobile = appConfig.getCustomerMobile();

            UserSession.storage.put(UserSession.deviceKey, mobile);

        }
        AccountInfoActivity.bindAccountInfo(activity);
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.dismissLoadingDialog();
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        AccountInfoActivity.bindAccountInfo(activity);
    }
}
