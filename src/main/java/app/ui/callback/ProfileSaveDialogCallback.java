/*
 * Retry dialog callback for a failed profile load. Confirm calls refreshData on the owner's
 * PassengerInfoActivity, and cancel finishes that page. It reaches the page through the
 * ProfileLoadCallback that created it.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.PassengerInfoActivity;

public class ProfileSaveDialogCallback implements BaseDialog.DialogCallback {

            public final ProfileLoadCallback owner;

            public ProfileSaveDialogCallback(ProfileLoadCallback owner) {
                this.owner = owner;
            }

            @Override
            public void onConfirm() {
                PassengerInfoActivity.refreshData(owner.activity);
            }

            @Override
            public void cancel() {
                owner.activity.finish();
            }

}
