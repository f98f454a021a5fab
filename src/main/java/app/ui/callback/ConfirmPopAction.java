/*
 * Dialog callback for the district selection screen: confirming reloads the district list, and
 * cancelling pops the activity off the shared area activity stack.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.DistrictSelectActivity;

public class ConfirmPopAction implements BaseDialog.DialogCallback {
    public final DistrictSelectActivity activity;

    public ConfirmPopAction(DistrictSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DistrictSelectActivity.reloadDistricts(activity);
    }

    @Override
    public void cancel() {
        activity.areaActivityStack.pop(activity);
    }
}
