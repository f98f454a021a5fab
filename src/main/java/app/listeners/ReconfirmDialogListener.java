/*
 * Dialog callbacks for MainActivity. Cancelling finishes the activity, while confirming clears the
 * login-checking flag, records that the user agreed, and reports a reconfirmation event.
 */
package app.listeners;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.dialog.BaseDialog;
import app.util2.UserSession;

import com.veltatix.plane.v.MainActivity;

public class ReconfirmDialogListener implements BaseDialog.DialogCallback {

    public final MainActivity activity;

    public ReconfirmDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        activity.finish();
    }

    @Override
    public void onConfirm() {
        MainActivity.setLoginChecking(activity, false);
        UserSession.setAgreed(true);
        AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.RECONFIRMED);
    }
}
