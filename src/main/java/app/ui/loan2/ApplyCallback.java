/*
 * Handles the result of the loan application request that ConfirmAction starts. Both paths first
 * close the loading dialog that ConfirmAction.onConfirm opened. On success, the detail screen is
 * updated in place: the status changes to the o2 label, the confirm button is hidden, LOAN_APPLIED
 * is reported and the session token is cleared. On failure, the server's reason is shown in a
 * message dialog.
 */
package app.ui.loan2;

import android.view.View;

import app.analytics.FlowStages;
import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.data.remote.AccountRepository;
import app.dialog2.MessageView;
import app.util2.Logger;
import app.util2.UserSession;
import app.widget.toast.ToastUtil;
import app.util.log.LogUtils;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.view.loan.LoanDetailActivity;

/**
 * 贷款申请接口回调
 */
public class ApplyCallback implements ValueListener {
    public final ConfirmAction parent;

    public ApplyCallback(ConfirmAction parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object object) {
        parent.activity.dismissLoadingDialog();
        Logger.debug(XorStrings.decrypt(""),
                XorStrings.decrypt(""));
        ToastUtil.showToast(parent.activity, parent.activity.getString(R.string.jm), 1000);
        // The o2 label is shown uppercase here, the same way RecordAdapter shows it.
        LoanDetailActivity.getStatusView(parent.activity).setAllCaps(true);
        LoanDetailActivity.getStatusView(parent.activity).setText(R.string.o2);
        // Hiding the button keeps the same loan from being submitted again from this screen.
        LoanDetailActivity.getConfirmButton(parent.activity).setVisibility(View.GONE);
        AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.LOAN_APPLIED);
        UserSession.clearToken();
    }

    @Override
    public void onFailure(String errorCode, String reason) {
        // The loading dialog is closed before the error is logged and shown.
        parent.activity.dismissLoadingDialog();
        LogUtils.logLocalized("", new StringBuilder(), errorCode, "", reason, XorStrings.decrypt(""));
        MessageView messageView = new MessageView(parent.activity, reason);
        // With no callback and no cancel button, the dialog only shows the reason.
        messageView.callback = null;
        messageView.hideCancel = true;
        messageView.show();
    }
}
