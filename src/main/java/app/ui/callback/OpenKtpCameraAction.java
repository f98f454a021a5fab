/*
 * Dialog callback that, on confirm, first reports the KTP camera opened event and then opens the
 * KTP camera for the authentication screen; cancel does nothing.
 */
package app.ui.callback;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.dialog.BaseDialog;

import com.veltatix.plane.camera.CameraActivity;
import com.veltatix.plane.emergency.AuthInfoActivity;

public class OpenKtpCameraAction implements BaseDialog.DialogCallback {
    public final AuthInfoActivity activity;

    public OpenKtpCameraAction(AuthInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.KTP_CAMERA_OPENED);
        CameraActivity.openKTPCamera(activity);
    }

    @Override
    public void cancel() {
    }
}
