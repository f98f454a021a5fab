/*
 * Dialog callbacks for MainActivity, where cancelling finishes the activity and confirming reloads
 * the current route.
 */
package app.listeners;

import app.dialog.BaseDialog;

import com.veltatix.plane.v.MainActivity;

public class DismissDialogListener implements BaseDialog.DialogCallback {

    public final MainActivity activity;

    public DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
       activity.finish();
    }

    @Override
    public void onConfirm() {
        MainActivity.reloadRoute(activity);
    }
}
