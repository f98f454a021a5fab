/*
 * Keeps the SMS login screen's submit button enabled only while this checkbox is checked, so the
 * form cannot be submitted with the box cleared.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.veltatix.plane.v.SmsLoginActivity;

public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SmsLoginActivity screen;

    public AgreementCheckListener(SmsLoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            SmsLoginActivity.getSubmitBtn(screen).setEnabled(true);
        } else {
            SmsLoginActivity.getSubmitBtn(screen).setEnabled(false);
        }
    }
}
