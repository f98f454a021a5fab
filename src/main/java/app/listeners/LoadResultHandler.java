/*
 * Completes the account load for MainActivity and clears the SMS-login-in-progress flag on every
 * outcome. A returned account is saved to the session, then the route reloads and an event is
 * reported. A null account or a failure dismisses the loading dialog and shows a toast.
 */
package app.listeners;

import cn.veltatix.plane.org.R;

import app.analytics.FlowStages;
import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.dialog.ValueListener;
import app.util2.Logger;
import app.util2.UserSession;
import app.widget.toast.ToastUtil;
import app.util.log.LogUtils;

import com.veltatix.plane.bean.AccountDetail;
import com.veltatix.plane.v.MainActivity;

public class LoadResultHandler implements ValueListener {

    public final MainActivity activity;

    public LoadResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        AccountDetail account = (AccountDetail) response;
        // The flag is cleared before branching, so neither a success nor a null result leaves it
        // set.
        MainActivity.setSmsLoginInProgress(activity, false);
        if (account == null) {
            activity.dismissLoadingDialog();
            ToastUtil.show(activity, activity.getString(R.string.fj), 1000);
        } else {
            Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
            // The account is saved before the route reload that follows it.
            UserSession.saveUser(account);
            MainActivity.reloadRoute(activity);
            AccountRepository.getInstance().reportEvent(FlowStages.AccountEvents.ACCOUNT_SAVED);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        MainActivity.setSmsLoginInProgress(activity, false);
        activity.dismissLoadingDialog();
        String tag = XorStrings.decrypt("");
        LogUtils.logLocalized("", new StringBuilder(), code, "", msg, tag);
        // Failure toasts stay up for 3000 ms, three times as long as the null-account toast.
        ToastUtil.show(activity, msg, 3000);
    }
}
