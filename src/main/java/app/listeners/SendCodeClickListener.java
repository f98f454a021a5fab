/*
 * Sends an SMS code request from the login screen once a phone number has been entered. It
 * disables the send button and starts its countdown, and marks the screen as sending.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import cn.veltatix.plane.org.R;

import app.widget.toast.ToastUtil;

import com.veltatix.plane.v.SmsLoginActivity;

public class SendCodeClickListener implements View.OnClickListener {

    public final SmsLoginActivity screen;

    public SendCodeClickListener(SmsLoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Only emptiness is checked here, while the eight-character minimum is enforced at submit.
        if (TextUtils.isEmpty(SmsLoginActivity.getPhoneEt(screen).getText())) {
            ToastUtil.show(screen, screen.getString(R.string.no), 1000);
            return;
        }
        // The button is disabled before the request and timer start, so a second tap cannot send
        // again while the countdown runs.
        SmsLoginActivity.getSendBtn(screen).setEnabled(false);
        String phone = SmsLoginActivity.getPhoneEt(screen).getText().toString();
        SmsLoginActivity.requestSms(screen, phone);
        SmsLoginActivity.getCountDownTimer(screen).start();
        SmsLoginActivity.setSending(screen, true);
    }
}
