/*
 * Handles the authorise button on AgreementActivity. If the agreement box is not ticked, only a
 * toast appears. Otherwise the agreement is stored in UserSession, and the user goes to the main
 * screen if already logged in, or to SMS login if not.
 */
package app.ui.loan;

import android.view.View;

import app.util2.UserSession;
import app.widget.toast.ToastUtil;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.v.SmsLoginActivity;
import com.veltatix.plane.v.MainActivity;
import com.veltatix.plane.ui.loan.AgreementActivity;

/**授权监听 */
public class LoginClickListener implements View.OnClickListener {
    public final AgreementActivity webActivity;

    public LoginClickListener(AgreementActivity webActivity)
    {
        this.webActivity = webActivity;
    }

    @Override
    public void onClick(View v) {
        if (!AgreementActivity.getAgreeCheckBox(webActivity).isChecked())
        {
            ToastUtil.show(webActivity, webActivity.getString(R.string.n8), 1000);
            return;
        }
        // The agreement is stored before the login check, so it is kept in both branches.
        UserSession.setAgreed(true);//同意授权
        if (UserSession.isLoggedIn())//已登录
        {
            webActivity.openActivity(MainActivity.class, true);
        }else {//未登录
            SmsLoginActivity.openForFirstLogin(webActivity);
            webActivity.finish();
        }
    }
}
