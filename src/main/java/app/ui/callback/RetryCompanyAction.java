/*
 * Retry dialog for a failed job info load: confirming reloads job info for the callback's
 * activity, while cancelling finishes that activity and leaves the address screen.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.AddressEditActivity;

public class RetryCompanyAction implements BaseDialog.DialogCallback {
    public final CompanyInfoCallback callback;

    public RetryCompanyAction(CompanyInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        AddressEditActivity.reloadJobInfo(callback.activity);
    }

    @Override
    public void cancel() {
        callback.activity.finish();
    }
}
