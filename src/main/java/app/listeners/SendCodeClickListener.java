package app.listeners;

import android.text.TextUtils;
import android.view.View;

import cn.veltatix.plane.org.R;

import app.widget.toast.ToastUtil;

import com.veltatix.plane.v.LoginActivity;

public class SendCodeClickListener implements View.OnClickListener {

    public final LoginActivity screen;

    public SendCodeClickListener(LoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(LoginActivity.getPhoneInput(screen).getText())) {
            ToastUtil.show(screen, screen.getString(R.string.no), 1000);
            return;
        }
        LoginActivity.getSendCodeButton(screen).setEnabled(false);
        String phone = LoginActivity.getPhoneInput(screen).getText().toString();
        LoginActivity.sendSmsCode(screen, phone);
        LoginActivity.getCountdownTimer(screen).start();
        LoginActivity.setSending(screen, true);
    }
}
