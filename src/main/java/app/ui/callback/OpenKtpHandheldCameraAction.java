/*
 * Dialog callback that opens the handheld KTP camera for the authentication screen on confirm;
 * unlike the plain KTP camera action it reports no event, and cancel does nothing.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.camera.CameraActivity;
import com.veltatix.plane.emergency.AuthInfoActivity;

public class OpenKtpHandheldCameraAction implements BaseDialog.DialogCallback {
    public final AuthInfoActivity activity;

    public OpenKtpHandheldCameraAction(AuthInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        CameraActivity.openKTPHandheldCamera(activity);
    }

    @Override
    public void cancel() {
    }
}
