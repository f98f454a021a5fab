/*
 * Dialog callback that, when confirmed, shows the permission dialog of PersonalInfoActivity again
 * through showPermissionDialogFor. Cancelling leaves things as they are.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.PersonalInfoActivity;

public class PermissionRetryCallback implements BaseDialog.DialogCallback {

            public final PersonalInfoActivity activity;

            public PermissionRetryCallback(PersonalInfoActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onConfirm() {
                PersonalInfoActivity.showPermissionDialogFor(activity);
            }

            @Override
            public void cancel() {

            }

}
