package app.listeners;

import android.widget.CompoundButton;

import com.veltatix.plane.v.LoginActivity;

public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity screen;

    public AgreementCheckListener(LoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            LoginActivity.getSubmitButton(screen).setEnabled(true);
        } else {
            LoginActivity.getSubmitButton(screen).setEnabled(false);
        }
    }
}
