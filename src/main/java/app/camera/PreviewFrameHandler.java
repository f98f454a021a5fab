/*
 * Stops the camera preview when a frame arrives, then hands the frame bytes and camera to a
 * CaptureTask on a new thread, keeping the JPEG work off the calling thread.
 */
package app.camera;

import android.hardware.Camera;

import com.veltatix.plane.camera.CameraActivity;
import com.veltatix.plane.camera.CameraPreview;

public class PreviewFrameHandler implements CameraPreview.FrameListener{
    public final CameraActivity overlay;
    public PreviewFrameHandler(CameraActivity overlay){
        this.overlay = overlay;
    }
    public void onPreviewFrame2(byte[] data, Camera camera) {
        camera.stopPreview();//화면전시를 중지한다.
        new Thread(new CaptureTask(this, camera, data)).start();//촬영자료를 처리하는 스레드를 시작한다.
    }

}
