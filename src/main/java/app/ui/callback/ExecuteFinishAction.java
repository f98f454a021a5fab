/*
 * Dialog callback for the region selection screen: confirming reloads the regions, and cancelling
 * finishes the activity so the user leaves the selection.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.RegionSelectActivity;

public class ExecuteFinishAction implements BaseDialog.DialogCallback {
    public final RegionSelectActivity activity;

    public ExecuteFinishAction(RegionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        RegionSelectActivity.reloadRegions(activity);
    }

    @Override
    public void cancel() {
        activity.finish();
    }
}
