/*
 * Completes a logout request for the home fragment. Success and failure both end in
 * HomeFragment.finishLogout, so logout finishes even when the request fails; failure first logs
 * the code and message.
 */
package app.activity.listeners;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util.log.LogUtils;

import com.veltatix.plane.account.HomeFragment;

public class LogoutCallback implements ValueListener {

    public final HomeFragment fragment;

    public LogoutCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data) {
        HomeFragment.finishLogout(fragment);
    }

    @Override
    public void onFailure(String code, String msg) {
        LogUtils.logLocalized("", new StringBuilder(), code, "", msg, XorStrings.decrypt(""));
        HomeFragment.finishLogout(fragment);
    }
}
