/*
 * Runs the resend countdown on the SMS login screen. Each tick writes the remaining whole seconds
 * onto the send button, and finishing resets the send-code controls.
 */
package app.listeners;

import android.os.CountDownTimer;

import app.promo.XorStrings;

import com.veltatix.plane.v.SmsLoginActivity;

public class CodeCountdownTimer extends CountDownTimer {

    public final SmsLoginActivity screen;

    public CodeCountdownTimer(SmsLoginActivity screen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.screen = screen;
    }

    @Override
    public void onFinish() {
        SmsLoginActivity.resetSendCode(screen);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,999 ms left shows 4 and the last second shows 0.
        SmsLoginActivity.getSendBtn(screen).setText(millisUntilFinished / 1000 + XorStrings.decrypt("GA=="));
    }
}
