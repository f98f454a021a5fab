/*
 * Dialog callback that, when confirmed, calls Navigator.openActivityForResult from
 * PersonalInfoActivity with request code 17185. Cancelling does nothing.
 */
package app.ui.callback;

import app.dialog.BaseDialog;
import app.nav.Navigator;

import com.veltatix.plane.emergency.PersonalInfoActivity;

public class PickImageDialogCallback implements BaseDialog.DialogCallback {

            public final PersonalInfoActivity activity;

            public PickImageDialogCallback(PersonalInfoActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onConfirm() {
                Navigator.openActivityForResult(activity, 17185);
            }

            @Override
            public void cancel() {
            }

}
