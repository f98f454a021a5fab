package app.listeners;

import android.text.TextUtils;
import android.view.View;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;

import cn.veltatix.plane.org.R;

import app.widget.toast.ToastUtil;

import com.veltatix.plane.v.LoginActivity;

public class SubmitClickListener implements View.OnClickListener {

    public final LoginActivity screen;

    public SubmitClickListener(LoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(LoginActivity.getPhoneInput(screen).getText())) {
            ToastUtil.show(screen, screen.getString(R.string.no), 1000);
            return;
        }

        if (LoginActivity.getPhoneInput(screen).getText().toString().length() < 8) {
            ToastUtil.show(screen, screen.getString(R.string.nn), 1000);
            return;
        }

        if (TextUtils.isEmpty(LoginActivity.getCodeInput(screen).getText())) {
            ToastUtil.show(screen, screen.getString(R.string.np), 1000);
            return;
        }

        if (LoginActivity.getCaptchaContainer(screen).getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(LoginActivity.getCaptchaInput(screen).getText())) {
                ToastUtil.show(screen, screen.getString(R.string.nl), 1000);
                return;
            }
        }

        AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.SUBMITTED);

        String phoneNumber = LoginActivity.getPhoneInput(screen).getText().toString();
        String smsCode = LoginActivity.getCodeInput(screen).getText().toString();
        if (LoginActivity.getCaptchaContainer(screen).getVisibility() == View.VISIBLE) {
            LoginActivity.setToken(screen, LoginActivity.getCaptchaInput(screen).getText().toString().trim());
        }
        screen.showLoadingDialog();
        LoginActivity.setRequest(screen, AccountRepository.getInstance().verifyCaptchaCode(smsCode, LoginActivity.getCaptchaText(screen), LoginActivity.getToken(screen), phoneNumber, "", screen.new VerifyCallback(null)));
    }
}
