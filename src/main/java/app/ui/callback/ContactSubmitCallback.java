/*
 * Completes the emergency contact submission. Success closes the loading dialog, reports
 * CONTACT_SUBMITTED to AccountRepository and opens AuthInfoActivity. Failure closes the loading
 * dialog and shows the server message as an alert.
 */
package app.ui.callback;

import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.dialog.ValueListener;
import app.analytics.FlowStages;
import app.util2.Logger;

import com.veltatix.plane.emergency.AuthInfoActivity;
import com.veltatix.plane.emergency.EmergencyContactActivity;

/**
 * Callback for a request of the emergency contact page; moves on to the next step on success.
 */
public class ContactSubmitCallback implements ValueListener {
    public final EmergencyContactActivity activity;

    public ContactSubmitCallback(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        // The reply value is never read, so any call to onResult counts as success.
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        // The loading dialog is closed before the stage report and the navigation, so it does not
        // stay over the page being left.
        activity.dismissLoadingDialog();
        AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.CONTACT_SUBMITTED);
        activity.openActivity(AuthInfoActivity.class, true);

    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoadingDialog();
        activity.showAlert(message);

    }

}
