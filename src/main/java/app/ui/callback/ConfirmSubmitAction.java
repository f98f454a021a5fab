/*
 * Dialog callback for the authentication screen: confirming calls loadData on the activity again,
 * while cancelling finishes the activity and leaves the screen.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.AuthInfoActivity;

public class ConfirmSubmitAction implements BaseDialog.DialogCallback {
    public final AuthInfoActivity activity;

    public ConfirmSubmitAction(AuthInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AuthInfoActivity.loadData(activity);
    }

    @Override
    public void cancel() {
        activity.finish();
    }
}
