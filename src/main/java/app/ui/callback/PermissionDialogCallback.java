/*
 * Dialog callback whose confirm action depends on the requestCode given at construction. Code 2
 * calls requestCameraPermission, code 16 calls gotoSettingsPermission, and any other code does
 * nothing.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.PersonalInfoActivity;

public class PermissionDialogCallback implements BaseDialog.DialogCallback {

            public final PersonalInfoActivity activity;

            public final int requestCode;

            public PermissionDialogCallback(PersonalInfoActivity activity, int requestCode) {
                this.activity = activity;
                this.requestCode = requestCode;
            }

            @Override
            public void onConfirm() {
                if (requestCode == 2) {
                    activity.requestCameraPermission();
                } else if (requestCode == 16) {
                    activity.gotoSettingsPermission();
                }
            }

            /**
             * Cancelling never acts, whatever the code.
             */
            @Override
            public void cancel() {

            }

}
