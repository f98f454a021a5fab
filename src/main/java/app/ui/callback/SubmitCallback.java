package app.ui.callback;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.dialog.ValueListener;

import com.veltatix.plane.emergency.AddressEditActivity;
import com.veltatix.plane.emergency.EmergencyContactActivity;

import e.Q;

// 提交地址信息回调
public class SubmitCallback implements ValueListener<Q> {
    public final AddressEditActivity activity;

    public SubmitCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Q data) {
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
