/*
 * Validates the SMS login form and submits it. Phone, SMS code and, when the captcha row is
 * visible, captcha text are checked in order, and each failure shows one toast and stops. Valid
 * input reports a submission event, shows the loading dialog and starts the captcha verification
 * call.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;

import cn.veltatix.plane.org.R;

import app.widget.toast.ToastUtil;

import com.veltatix.plane.v.SmsLoginActivity;

public class SubmitClickListener implements View.OnClickListener {

    public final SmsLoginActivity screen;

    public SubmitClickListener(SmsLoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(SmsLoginActivity.getPhoneEt(screen).getText())) {
            ToastUtil.show(screen, screen.getString(R.string.no), 1000);
            return;
        }

        // Length counts characters, so a 7-character entry fails and "12345678" passes, with no
        // digit or format check.
        if (SmsLoginActivity.getPhoneEt(screen).getText().toString().length() < 8) {
            ToastUtil.show(screen, screen.getString(R.string.nn), 1000);
            return;
        }

        if (TextUtils.isEmpty(SmsLoginActivity.getCodeEt(screen).getText())) {
            ToastUtil.show(screen, screen.getString(R.string.np), 1000);
            return;
        }

        // The captcha is required only while its layout is visible, and a hidden captcha skips
        // this check.
        if (SmsLoginActivity.getCaptchaLayout(screen).getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(SmsLoginActivity.getCaptchaEt(screen).getText())) {
                ToastUtil.show(screen, screen.getString(R.string.nl), 1000);
                return;
            }
        }

        AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.SUBMITTED);

        String phoneNumber = SmsLoginActivity.getPhoneEt(screen).getText().toString();
        String smsCode = SmsLoginActivity.getCodeEt(screen).getText().toString();
        // The token is replaced only when the captcha is visible; otherwise the token already held
        // by the screen is sent.
        if (SmsLoginActivity.getCaptchaLayout(screen).getVisibility() == View.VISIBLE) {
            SmsLoginActivity.setToken(screen, SmsLoginActivity.getCaptchaEt(screen).getText().toString().trim());
        }
        screen.showLoadingDialog();
        // The screen's VerifyCallback receives the result, and the returned disposable is stored
        // on the screen.
        SmsLoginActivity.setDisposable(screen, AccountRepository.getInstance().verifyCaptchaCode(smsCode, SmsLoginActivity.getCaptcha(screen), SmsLoginActivity.getToken(screen), phoneNumber, "", screen.new VerifyCallback(null)));
    }
}
