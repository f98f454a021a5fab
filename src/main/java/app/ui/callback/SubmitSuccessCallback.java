/*
 * Completes the personal info form submission on PassengerInfoActivity. Success closes the loading
 * dialog, reports PERSONAL_INFO_SUBMITTED to AccountRepository and opens AddressEditActivity.
 * Failure logs the message, closes the dialog and shows the message as an alert.
 */
package app.ui.callback;

import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.dialog.ValueListener;
import app.analytics.FlowStages;
import app.util.log.LogUtils;

import com.veltatix.plane.emergency.AddressEditActivity;
import com.veltatix.plane.emergency.PassengerInfoActivity;

/**
 * Callback for the form submission request; moves on to the next step on success.
 */
public class SubmitSuccessCallback implements ValueListener {
    public final PassengerInfoActivity activity;

    public SubmitSuccessCallback(PassengerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        // The reply value is never read, so any call to onResult counts as success.
        activity.dismissLoadingDialog();
        AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.PERSONAL_INFO_SUBMITTED);
        activity.openActivity(AddressEditActivity.class, true);

    }

    @Override
    public void onFailure(String code, String message) {
        LogUtils.logLocalized("", new StringBuilder(), code, "", message, XorStrings.decrypt(""));
        activity.dismissLoadingDialog();
        activity.showAlert(message);

    }
}
