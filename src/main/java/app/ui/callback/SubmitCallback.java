/*
 * Handles the reply to submitting the address form. Success hides the loading dialog, reports the
 * job info submitted stage and opens the emergency contact screen, passing true to openActivity.
 * Failure hides the dialog and shows the message, keeping the user on the form.
 */
package app.ui.callback;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.dialog.ValueListener;

import com.veltatix.plane.emergency.AddressEditActivity;
import com.veltatix.plane.emergency.EmergencyContactActivity;

import okhttp3.ResponseBody;

// 提交地址信息回调
public class SubmitCallback implements ValueListener<ResponseBody> {
    public final AddressEditActivity activity;

    public SubmitCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResponseBody data) {
        activity.dismissLoadingDialog();
        AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.JOB_INFO_SUBMITTED);
        activity.openActivity(EmergencyContactActivity.class, true);
    }

    @Override
    public void onFailure(String error, String message) {
        activity.dismissLoadingDialog();
        activity.showError(message);
    }
}
