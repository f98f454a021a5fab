/*
 * Dialog callbacks for MainActivity, where cancelling finishes the activity and confirming starts
 * the account check.
 */
package app.listeners;

import app.dialog.BaseDialog;

import com.veltatix.plane.v.MainActivity;

public class ConfirmDialogListener implements BaseDialog.DialogCallback {

    public final MainActivity activity;

    public ConfirmDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        activity.finish();
    }

    @Override
    public void onConfirm() {
        MainActivity.startAccountCheck(activity);
    }
}
