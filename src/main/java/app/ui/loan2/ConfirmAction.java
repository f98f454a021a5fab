/*
 * Handles the loan application confirm dialog. onConfirm shows a loading dialog, reports the
 * confirm event and submits the loan application's id to LoanRepository. ApplyCallback receives
 * the result and closes the loading dialog.
 */
package app.ui.loan2;

import app.analytics.FlowStages;
import app.dialog.BaseDialog;
import app.network.loan.LoanRepository;
import app.data.remote.AccountRepository;

import com.veltatix.plane.view.loan.LoanDetailActivity;

/**
 * 贷款申请确认按钮点击事件
 */
public class ConfirmAction implements BaseDialog.DialogCallback {
    public final LoanDetailActivity activity;

    public ConfirmAction(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.showLoadingDialog();
        AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.CONFIRM_APPLY);
        String orderId = LoanDetailActivity.getLoanAppBean(activity).getLoanAppId();
        // The handle returned by the request is stored on the activity, which can then manage the
        // pending request.
        LoanDetailActivity.setDisposable(activity,
                LoanRepository.Holder.instance.createLoanApp(orderId,
                        new ApplyCallback(this)));
    }

    /**
     * Declining does nothing, so the detail screen stays as it was.
     */
    @Override
    public void cancel() {

    }
}
