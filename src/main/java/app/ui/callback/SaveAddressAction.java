/*
 * Dialog callback for the address editing screen: confirming submits the form, while cancelling
 * does nothing, so the user stays on the screen to edit.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.AddressEditActivity;

public class SaveAddressAction implements BaseDialog.DialogCallback {
    public final AddressEditActivity activity;

    public SaveAddressAction(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AddressEditActivity.submitForm(activity);
    }

    @Override
    public void cancel() {
    }
}
