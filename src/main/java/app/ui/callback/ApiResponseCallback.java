/*
 * Handles the ApiResult reply of a PersonalInfoActivity request. A null result, or a code that
 * differs from the decrypted constant, shows a scan error on the page. A matching code records the
 * returned data through UserSession.EventTracker under tokenKey and opens BankCardBindActivity. A
 * failed request is logged and also ends in showScanError, using the failure message.
 */
package app.ui.callback;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util.log.LogUtils;
import app.util2.Logger;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.ApiResult;
import com.veltatix.plane.emergency.PersonalInfoActivity;
import com.veltatix.plane.ui.loan.BankCardBindActivity;

public class ApiResponseCallback implements ValueListener {

            public final PersonalInfoActivity activity;

            public ApiResponseCallback(PersonalInfoActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onResult(Object data) {
                ApiResult result = (ApiResult) data;
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                // A null reply uses the e2 string resource as its error text, because there is no
                // server message to show.
                if (result == null) {
                    String msg = activity.getString(R.string.e2);
                    PersonalInfoActivity.showScanError(activity, msg);
                    return;
                }
                // The constant is on the left of equals, so a null code does not throw; it takes
                // the error branch.
                if (XorStrings.decrypt("").equals(result.getCode())) {
                    String zid = result.getData();
                    UserSession.EventTracker.track(UserSession.tokenKey, zid);
                    activity.openActivity(BankCardBindActivity.class, true);
                } else {
                    PersonalInfoActivity.showScanError(activity, result.getMessage());
                }

            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.logLocalized("", new StringBuilder(), code, "", message, XorStrings.decrypt(""));
                PersonalInfoActivity.showScanError(activity, message);

            }

}
