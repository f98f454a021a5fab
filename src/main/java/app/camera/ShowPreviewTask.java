/*
 * Posted to the UI thread by CaptureTask after the cropped image is saved, making the result panel
 * visible.
 */
package app.camera;

import android.view.View;

import com.veltatix.plane.camera.CameraActivity;

public class ShowPreviewTask implements Runnable{
    public final CaptureTask capture;
    public ShowPreviewTask(CaptureTask capture){
        this.capture = capture;
    }
    @Override
    public void run() {
        CameraActivity.getResultPanel(capture.owner.overlay).setVisibility(View.VISIBLE);
    }
}
