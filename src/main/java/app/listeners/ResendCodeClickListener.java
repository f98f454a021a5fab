package app.listeners;

import android.view.View;

import com.veltatix.plane.v.LoginActivity;

public class ResendCodeClickListener implements View.OnClickListener {

    public final LoginActivity screen;

    public ResendCodeClickListener(LoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.refreshCaptcha(screen);
    }
}
