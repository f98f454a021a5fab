/*
 * Dialog callback for the passenger info screen: confirming submits its form through
 * PassengerInfoActivity.submitForm, and cancelling does nothing.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.PassengerInfoActivity;

public class SubmitFormAction implements BaseDialog.DialogCallback {
    public final PassengerInfoActivity owner;

    public SubmitFormAction(PassengerInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        PassengerInfoActivity.submitForm(owner);
    }

    @Override
    public void cancel() {
    }
}
