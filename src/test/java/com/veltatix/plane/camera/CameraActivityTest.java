package com.veltatix.plane.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import cn.veltatix.plane.org.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class CameraActivityTest {

    @Test
    public void documentPhotoFailsOnTheBlankFileNameAndHandsNothingBack() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Activity caller = Robolectric.setupActivity(Activity.class);
        CameraActivity.openJobCamera(caller, CameraActivity.REQUEST_CODE_JOB);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.cameraPreview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = activity.cameraPreview.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Parameters noFlash = camera.getParameters(); // as a front camera without a flash
        noFlash.remove("flash-mode");
        camera.setParameters(noFlash);
        activity.findViewById(R.id.b0).performClick(); // the torch: no failure toast
        assertEquals(0, ShadowToast.shownToastCount());

        activity.findViewById(R.id.b7).performClick();
        assertEquals(View.GONE, activity.controlPanel.getVisibility());
        // a light document on a dark table
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean paper = Math.abs(x - size.width / 2) < size.width / 3 && Math.abs(y - size.height / 2) < size.height / 3;
                frame[y * size.width + x] = (byte) (paper ? 220 : 40);
            }
        }
        for (int i = size.width * size.height; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        shadowOf(camera).invokePreviewCallback(frame);
        for (Thread thread : Thread.getAllStackTraces().keySet()) { // the capture thread
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(10000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        // the blank file name makes the photo path the cache folder itself: writing fails, shutter comes back
        assertTrue(CameraActivity.getOutputFile(activity).isDirectory());
        assertEquals(View.VISIBLE, activity.controlPanel.getVisibility());
        assertEquals(View.GONE, activity.resultPanel.getVisibility());

        activity.findViewById(R.id.ax).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
