package com.cytalin.liveness.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.detect.hint.DetectHintView;
import app.liveness.camera.LivenessSession;
import app.liveness.model.CornerPoints;
import app.liveness.model.FrameInfo;

import cn.veltatix.plane.org.R;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class YiTuLivingCheckActivityTest {

    private YiTuLivingCheckActivity activity;
    private LivenessSession session;

    /** Starts the check as PersonalInfoActivity does (startActivityForResult), with a front camera. */
    @Before
    public void startCheck() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
        Activity caller = Robolectric.setupActivity(Activity.class);
        caller.startActivityForResult(new Intent(caller, YiTuLivingCheckActivity.class), 0x4321);
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        activity = Robolectric.buildActivity(YiTuLivingCheckActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        session = (LivenessSession) activity.session;
        // the session's start thread (its name is blank)
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().isEmpty()) {
                thread.join(10000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** NV21 frame: a bright face with dark eyes and mouth on a dark background. */
    static byte[] faceFrame(int width, int height, boolean mouthOpen, int shiftUp) {
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double fx = (x - width / 2.0) / (width * 0.3);
                double fy = (y + shiftUp - height / 2.0) / (height * 0.4);
                double ex = (Math.abs(x - width / 2.0) - width * 0.1) / (width * 0.04);
                double ey = (y + shiftUp - height * 0.38) / (height * 0.04);
                double mx = (x - width / 2.0) / (width * 0.1);
                double my = (y + shiftUp - height * 0.7) / (height * (mouthOpen ? 0.08 : 0.01));
                int luma = fx * fx + fy * fy < 1 ? 190 : 60;
                luma = ex * ex + ey * ey < 1 || mx * mx + my * my < 1 ? 25 : luma;
                frame[y * width + x] = (byte) luma;
            }
        }
        for (int i = width * height; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        return frame;
    }

    @Test
    public void faceFramesGoNowhereBecauseTheLivenessLibraryNameIsBlank() {
        SurfaceView preview = activity.findViewById(R.id.cytalin_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = activity.cameraManager.cameraProxy.camera;
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        for (int i = 0; i < 20; i++) {
            shadowOf(camera).invokePreviewCallback(faceFrame(640, 480, i % 6 > 2, i % 4 == 3 ? 60 : 0));
        }
        shadowOf(Looper.getMainLooper()).idle();

        // System.loadLibrary("") ended the start thread: no session, no init callback, every frame ignored
        assertNull(FrameInfo.sharedParams);
        assertEquals(0, session.frameCount);
        assertEquals(0, session.getState());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.cytalin_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void lessThanASecondLeftFailsTheCheckWithItsMessage() {
        CornerPoints corners = new CornerPoints();
        session.onFrameDetected(53, 0, 1, 1500, corners, new ArrayList<Integer>());
        assertFalse(activity.isFinishing());

        session.onFrameDetected(53, 0, 1, 900, corners, new ArrayList<Integer>());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.faceid_detect_fail),
                shadowOf(activity).getResultIntent().getExtras().getString(""));
    }

    @Test
    public void mouthActionShowsItsHintTextAndMouthPictures() {
        // on a device the blank sound name fails with an IOException, which SoundPlayer catches
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity,
                Uri.parse(activity.getPackageName() + 0)), new IOException("no sound"));
        CornerPoints corners = new CornerPoints();
        corners.topLeft = Pair.create(0.5, 0.7);
        corners.bottomRight = Pair.create(0.5, 0.8);
        DetectHintView hints = activity.hintView;

        session.onActionChanged(53, 1, 1, 1, corners);
        assertSame(hints.detectedLayout, hints.hintIcon.getParent());
        assertNull(hints.hintExtraImage.getParent());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(activity.getString(R.string.cytalin_step_hint_mouthopen), hints.hintText.getText().toString());
        assertNull(hints.hintIcon.getParent());
        assertSame(hints.detectedLayout, hints.hintExtraImage.getParent());
    }
}
