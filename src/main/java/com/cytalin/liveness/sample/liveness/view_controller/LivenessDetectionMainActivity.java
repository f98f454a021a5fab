package com.cytalin.liveness.sample.liveness.view_controller;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.detect.hint.DetectHintView;
import app.detect.hint.SoundPlayer;
import app.listener.InitCallback;
import app.liveness.anim.CloseClickListener;
import app.liveness.anim.GuidanceAnimator;
import app.liveness.anim.TipRefreshTask;
import app.liveness.callback.LivenessSuccessListener;
import app.liveness.camera.LivenessSession;
import app.liveness.camera.SessionControl;
import app.liveness.model.Base64Holder;
import app.liveness.model.CornerPoints;
import app.liveness.model.SessionConfig;
import app.util3.ConfigHolder;

import cn.veltatix.plane.org.R;

import com.cytalin.camerasdk.CameraManager;
import com.cytalin.camerasdk.mediarecord.MediaMuxerThread;

import java.io.File;
import java.util.ArrayList;

import liveness.prestart.model.ModelPlaceholder;

/**
 * Liveness screen: the front camera preview, the face guide frame and the hints. A {@link LivenessSession}
 * runs over the preview frames (first the face-in-frame check, then the actions); subclasses hand the
 * results back.
 */
public abstract class LivenessDetectionMainActivity extends Activity
        implements InitCallback, LivenessSuccessListener, SurfaceHolder.Callback {

    public static final String TAG = LivenessDetectionMainActivity.class.getSimpleName();

    public static Handler handler;

    public SoundPlayer soundPlayer;
    public DetectHintView hintView;
    public int detectType;
    public ArrayList<Pair<Double, Double>> detectedFrames = new ArrayList<Pair<Double, Double>>();
    public CameraManager cameraManager;
    public SessionControl session;
    public TipRefreshTask tipRefreshTask;
    public GuidanceAnimator guidanceAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cytalin_liveness_detection);
        ConfigHolder.value = getPackageName();
        handler = new Handler(Looper.getMainLooper());
        soundPlayer = new SoundPlayer();
        hintView = new DetectHintView(this);
        tipRefreshTask = new TipRefreshTask(this);
        guidanceAnimator = new GuidanceAnimator(this);
        findViewById(R.id.cytalin_close).setOnClickListener(new CloseClickListener(this));

        cameraManager = new CameraManager(this);
        session = new LivenessSession(this, null, new SessionConfig(), this, handler);
        // the face is looked for inside the guide frame
        PercentLayoutHelper.PercentLayoutInfo frame =
                ((PercentRelativeLayout.LayoutParams) hintView.startFrame.getLayoutParams()).getPercentLayoutInfo();
        session.setRect(frame.leftMarginPercent, frame.topMarginPercent,
                frame.leftMarginPercent + frame.widthPercent, frame.topMarginPercent + frame.heightPercent);
        cameraManager.setPreviewDataCallback(session);
        ((SurfaceView) findViewById(R.id.cytalin_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraManager.open(Camera.CameraInfo.CAMERA_FACING_FRONT, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraManager.release();
    }

    /**
     * Starts the face-in-frame check, its hints and the recording of the preview.
     */
    public void startVerification() {
        session.advance();
        showStepHint(50);
        handler.post(tipRefreshTask);
        Point size = cameraManager.getPreviewSize();
        MediaMuxerThread.startMuxer(getCacheDir().getPath() + File.separator, "liveness.mp4", size.x, size.y);
    }

    public Base64Holder getLivenessImage() {
        return session.getLivenessResult();
    }

    public final void showStepHint(int action) {
        switch (action) {
            case 3:
                hintView.showHint(getString(R.string.cytalin_step_hint_eyeclose));
                break;
            case 50:
                hintView.showHint(getString(R.string.cytalin_step_hint_focus));
                break;
            case 53:
                hintView.showHint(getString(R.string.cytalin_step_hint_headup));
                break;
            case 1:
                hintView.showHint(getString(R.string.cytalin_step_hint_mouthopen));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrestartSuccess(Base64Holder base64, CornerPoints corner) {
        handler.removeCallbacks(tipRefreshTask);
        session.advanceWhenReady();
    }

    @Override
    public void onPrestartFail(int errorCode) {
    }

    @Override
    public void onPrestartFrameDetected(ModelPlaceholder model, int leftTime, CornerPoints corner, ArrayList<Integer> keypoints) {
    }

    @Override
    public void onFrameDetected(int action, int lastActionResult, int state, int leftTime,
                                CornerPoints validRect, ArrayList<Integer> keypoints) {
    }

    /**
     * A new action is asked for: its hint text, and its guide pictures where the action's corners are.
     */
    @Override
    public void onActionChanged(int lastAction, int lastResult, int newAction, int sid, CornerPoints corners) {
        detectType = newAction;
        detectedFrames.clear();
        detectedFrames.add(corners.topLeft);
        detectedFrames.add(corners.bottomRight);
        showStepHint(newAction);
        handler.removeCallbacks(guidanceAnimator);
        guidanceAnimator.run();
    }

    @Override
    public void onLivenessSuccess(Base64Holder resultBase64, CornerPoints cornerPoints) {
        handler.removeCallbacks(guidanceAnimator);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        cameraManager.release();
        session.release();
        soundPlayer.release();
        MediaMuxerThread.stopMuxer();
    }

    public static SoundPlayer getSoundPlayer(LivenessDetectionMainActivity activity) {
        return activity.soundPlayer;
    }

    public static DetectHintView getHintView(LivenessDetectionMainActivity activity) {
        return activity.hintView;
    }

    public static int getDetectType(LivenessDetectionMainActivity activity) {
        return activity.detectType;
    }

    public static ArrayList<Pair<Double, Double>> getDetectedFrames(LivenessDetectionMainActivity activity) {
        return activity.detectedFrames;
    }
}
