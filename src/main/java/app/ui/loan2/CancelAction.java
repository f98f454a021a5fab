/*
 * Dialog callback for LoanListFragment. Confirm reloads the fragment through refreshFromView, and
 * cancel closes the activity that hosts it.
 */
package app.ui.loan2;

import app.dialog.BaseDialog;

import com.veltatix.plane.view.loan.LoanListFragment;

public class CancelAction implements BaseDialog.DialogCallback {
    public final LoanListFragment fragment;

    public CancelAction(LoanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        LoanListFragment.refreshFromView(fragment);
    }

    @Override
    public void cancel() {
        // Cancelling leaves the screen entirely instead of only closing the dialog.
        LoanListFragment.getActivityOf(fragment).finish();
    }
}
