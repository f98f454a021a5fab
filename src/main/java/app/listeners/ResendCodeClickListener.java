/*
 * Click handler that asks the SMS login screen to refresh its captcha.
 */
package app.listeners;

import android.view.View;

import com.veltatix.plane.v.SmsLoginActivity;

public class ResendCodeClickListener implements View.OnClickListener {

    public final SmsLoginActivity screen;

    public ResendCodeClickListener(SmsLoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        SmsLoginActivity.refreshCaptcha(screen);
    }
}
