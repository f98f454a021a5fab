package app.listeners;

import android.os.CountDownTimer;

import app.promo.XorStrings;

import com.veltatix.plane.v.LoginActivity;

public class CodeCountdownTimer extends CountDownTimer {

    public final LoginActivity screen;

    public CodeCountdownTimer(LoginActivity screen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.screen = screen;
    }

    @Override
    public void onFinish() {
        LoginActivity.resetSendButton(screen);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LoginActivity.getSendCodeButton(screen).setText(millisUntilFinished / 1000 + XorStrings.decrypt("GA=="));
    }
}
