/*
 * Ties the enabled state of BankCardBindActivity's submit button to a check box: ticking the box
 * enables the button and unticking it disables the button, so submitting is only possible while
 * the box is checked.
 */
package app.ui.loan;

import android.widget.CompoundButton;

import com.veltatix.plane.ui.loan.BankCardBindActivity;

public class SubmitToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BankCardBindActivity submitActivity;

    public SubmitToggleListener(BankCardBindActivity submitActivity) {
        super();
        this.submitActivity = submitActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            BankCardBindActivity.getSubmitButton(submitActivity).setEnabled(true);
        } else {
            BankCardBindActivity.getSubmitButton(submitActivity).setEnabled(false);
        }
    }
}
