/*
 * Handles the account detail request for the home fragment. Success dismisses the loading dialog,
 * then either shows a short toast when no detail came back, or saves the detail to the session,
 * refreshes the fragment and marks messages read for the initial flow stage. Failure dismisses the
 * dialog, logs the code and message, and shows the returned message for three seconds.
 */
package app.activity.listeners;

import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.dialog.ValueListener;
import app.util2.Logger;
import app.util2.UserSession;
import app.widget.toast.ToastUtil;
import app.analytics.FlowStages;
import app.util.log.LogUtils;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.AccountDetail;
import com.veltatix.plane.account.HomeFragment;

public class ProfileLoadCallback implements ValueListener {

    public final HomeFragment fragment;

    public ProfileLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data) {
        AccountDetail accountDetail = (AccountDetail) data;
        HomeFragment.activityForDialog(fragment).dismissLoadingDialog();
        if(accountDetail == null){
            // A null result shows a fixed string resource for 1000 ms and skips saving, refreshing
            // and marking messages read.
            ToastUtil.show(HomeFragment.activityForLoading(fragment), fragment.getString(R.string.fj), 1000);
        }else{
            Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));

            //保存用户信息到会话
            UserSession.saveUser(accountDetail);

            HomeFragment.refreshState(fragment);
            AccountRepository.getInstance().markMessageRead(FlowStages.FlowStage.INITIAL);
        }


    }

    @Override
    public void onFailure(String code, String msg) {
        HomeFragment.activityForLogin(fragment).dismissLoadingDialog();
        LogUtils.logLocalized("", new StringBuilder(), code, "", msg, XorStrings.decrypt(""));
        ToastUtil.show(HomeFragment.activityForAccount(fragment), msg, 3000);

    }
}
