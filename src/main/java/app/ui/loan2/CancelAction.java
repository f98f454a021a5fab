package app.ui.loan2;

import app.dialog.BaseDialog;

import com.veltatix.plane.view.loan.LoanListFragment;

public class CancelAction implements BaseDialog.DialogCallback {
    public final LoanListFragment activity;

    public CancelAction(LoanListFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        LoanListFragment.refreshFromView(activity);
    }

    @Override
    public void cancel() {
        LoanListFragment.getActivityOf(activity).finish();
    }
}
