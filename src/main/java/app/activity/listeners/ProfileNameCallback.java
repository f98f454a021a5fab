/*
 * Updates the name shown in the home fragment's phone view when an invite info request returns.
 * Failures only log their code and message and leave the view unchanged.
 */
package app.activity.listeners;

import android.text.TextUtils;
import android.widget.TextView;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util2.AppConstants;
import app.util2.Logger;
import app.util.log.LogUtils;

import com.veltatix.plane.bean.InviteInfo;
import com.veltatix.plane.account.HomeFragment;

import java.util.regex.Pattern;

public class ProfileNameCallback implements ValueListener {

    public final HomeFragment fragment;

    public ProfileNameCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data) {
        InviteInfo inviteInfo = (InviteInfo) data;
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));

        //更新用户名称
        if(inviteInfo != null){
            // Reached only for a non-null result, so a null one keeps the current text. An empty
            // name is set as it is, and only a non-empty name is tested against
            // AppConstants.secondary.
            TextView titleView = HomeFragment.getPhoneView(fragment);
            // a non-empty name matching the pattern is shown as blank
            titleView.setText(!TextUtils.isEmpty(inviteInfo.getName()) ?
                    (Pattern.matches(AppConstants.secondary, inviteInfo.getName())?"":inviteInfo.getName()):
                    inviteInfo.getName());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        LogUtils.logLocalized("", new StringBuilder(), code, "", msg, XorStrings.decrypt(""));
    }
}
