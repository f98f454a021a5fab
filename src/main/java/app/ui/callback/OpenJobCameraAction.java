/*
 * Dialog callback that, on confirm, opens the job proof camera for the document upload screen with
 * the stored request code; cancel does nothing and leaves the screen as it is.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.camera.CameraActivity;
import com.veltatix.plane.emergency.DocumentUploadActivity;

// 工作证明相机
public class OpenJobCameraAction implements BaseDialog.DialogCallback {
    public final DocumentUploadActivity target;
    public final int requestCode;

    public OpenJobCameraAction(DocumentUploadActivity target, int requestCode) {
        this.target = target;
        this.requestCode = requestCode;
    }

    @Override
    public void onConfirm() {
        CameraActivity.openJobCamera(target, requestCode);
    }

    @Override
    public void cancel() {
    }
}
