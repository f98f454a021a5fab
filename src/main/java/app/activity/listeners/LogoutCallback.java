package app.activity.listeners;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util.log.LogUtils;

import com.veltatix.plane.account.HomeFragment;

public class LogoutCallback implements ValueListener {

    public final HomeFragment activity;

    public LogoutCallback(HomeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        HomeFragment.finishLogout(activity);
    }

    @Override
    public void onFailure(String code, String msg) {
        LogUtils.logLocalized("", new StringBuilder(), code, "", msg, XorStrings.decrypt(""));
        HomeFragment.finishLogout(activity);
    }
}
