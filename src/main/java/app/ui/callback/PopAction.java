/*
 * Dialog callback for the province selection screen: confirming reloads the provinces, and
 * cancelling pops the activity off its shared area activity stack.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.ProvinceSelectActivity;

public class PopAction implements BaseDialog.DialogCallback {
    public final ProvinceSelectActivity activity;

    public PopAction(ProvinceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ProvinceSelectActivity.reloadProvinces(activity);
    }

    @Override
    public void cancel() {
        activity.areaActivityStack.pop(activity);
    }
}
