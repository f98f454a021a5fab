/*
 * Reacts to the outcome of a permission request on PersonalInfoActivity. Success shows the page's
 * permission dialog. Failure shows the reject dialog with code 16, and retry shows it with code 2.
 */
package app.ui.callback;

import app.permission.Permission;
import app.util2.Callback;

import com.veltatix.plane.emergency.PersonalInfoActivity;

public class PermissionCallback implements Callback {

            public final PersonalInfoActivity activity;

            public PermissionCallback(PersonalInfoActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onSuccess(Permission permission) {
                PersonalInfoActivity.showPermissionDialogFor(activity);
            }

            @Override
            public void onFailure(Permission permission) {
                // 16 and 2 are the two values that PermissionDialogCallback.onConfirm branches on.
                PersonalInfoActivity.showRejectDialog(activity, permission, 16);
            }

            @Override
            public void onRetry(Permission permission) {
                PersonalInfoActivity.showRejectDialog(activity, permission, 2);
            }

}
