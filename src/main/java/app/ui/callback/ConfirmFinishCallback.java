package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.PersonalInfoActivity;

/**
 * Dialog callback: reloads the data on confirm, closes the activity on cancel.
 */
public class ConfirmFinishCallback implements BaseDialog.DialogCallback {
    public final PersonalInfoActivity activity;

    public ConfirmFinishCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PersonalInfoActivity.loadData(activity);
    }

    @Override
    public void cancel() {
        activity.finish();
    }

}
