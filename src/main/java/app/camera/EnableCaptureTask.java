/*
 * Runs on the UI thread after a failed capture, showing the control panel and re-enabling the
 * preview view so another capture can start.
 */
package app.camera;

import android.view.View;

import com.veltatix.plane.camera.CameraActivity;

public class EnableCaptureTask implements Runnable{
    public final CaptureTask capture;
    public EnableCaptureTask(CaptureTask capture){
        this.capture = capture;
    }
    @Override
    public void run() {
        CameraActivity.getControlPanel(capture.owner.overlay).setVisibility(View.VISIBLE);
        CameraActivity.getCameraPreview(capture.owner.overlay).setEnabled(true);

    }
}
