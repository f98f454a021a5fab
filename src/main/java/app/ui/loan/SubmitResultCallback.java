/*
 * Handles the reply to the bank card verification code submission in BankCardBindActivity. Success
 * reports a flow stage event to AccountRepository and closes the activity. Failure hides the
 * loading dialog, logs the error and shows its message as a toast.
 */
package app.ui.loan;

import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.dialog.ValueListener;
import app.util.log.LogUtils;
import app.util2.Logger;

import com.veltatix.plane.ui.loan.BankCardBindActivity;

import app.analytics.FlowStages;
import app.helper.DialogHelper;

public class SubmitResultCallback implements ValueListener {

    public final BankCardBindActivity submitActivity;

    public SubmitResultCallback(BankCardBindActivity submitActivity) {
        this.submitActivity = submitActivity;
    }

    @Override
    public void onResult(Object value) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));

        // The event is reported before finish, so it is sent even though the screen closes right
        // after.
        AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.BANK_CARD_BINDING_VERIFICATION_CODE_SUBMISSION_SUCCESS);

        submitActivity.finish();
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        submitActivity.dismissLoadingDialog();
        LogUtils.logLocalized("", new StringBuilder(), errCode, "", errMsg, XorStrings.decrypt(""));
        DialogHelper.showToast(submitActivity, errMsg);
    }
}
