/*
 * Dialog callback for EmergencyContactActivity where only confirmation acts: it calls saveContacts
 * on the page. Cancelling changes nothing.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.EmergencyContactActivity;

public class ConfirmOnlyCallback implements BaseDialog.DialogCallback {

            public final EmergencyContactActivity activity;

            public ConfirmOnlyCallback(EmergencyContactActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onConfirm() {
                EmergencyContactActivity.saveContacts(activity);

            }

            @Override
            public void cancel() {

            }
}
