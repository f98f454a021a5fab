/*
 * Runs a two-stage face liveness check over camera preview frames: a prestart detector first, then
 * the main liveness engine. The constructor starts a StartTask thread that creates both and
 * reports readiness to the InitCallback through the handler. The state field picks what each
 * processed frame feeds; advance and advanceWhenReady move it forward and stop the detector when
 * leaving state 1. Detector and engine events are forwarded to the same InitCallback, and release
 * stops both and drops every reference.
 */
package app.liveness.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;

import com.cytalin.camerasdk.CameraManager;
import com.cytalin.camerasdk.mediarecord.MediaMuxerThread;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

import java.util.ArrayList;

import junit.framework.Assert;

import app.listener.InitCallback;
import app.liveness.callback.LivenessCallback;
import app.liveness.callback.LivenessDetector;
import app.liveness.callback.LivenessSuccessListener;
import app.liveness.model.Base64Holder;
import app.liveness.model.CornerPoints;
import app.liveness.model.FaceRegionConfig;
import app.liveness.model.FrameInfo;
import app.liveness.model.SessionConfig;
import app.promo.XorStrings;
import app.util3.Logger;
import liveness.prestart.PrestartCallback;
import liveness.prestart.PrestartDetector;
import liveness.prestart.model.ModelPlaceholder;

public class LivenessSession implements CameraManager.CameraPreviewDataCallback, SessionControl, LivenessSuccessListener, LivenessCallback, PrestartCallback {
    public static final String TAG = "";

    /**
     * Static, so shared by all sessions; both are read only when the pre-rotation is computed, to
     * apply the cameraOffset correction on one specific Android release when mirrored is true.
     */
    public static boolean mirrored;
    public static int cameraOffset;
    public Activity activity;
    public InitCallback callback;
    public PrestartDetector detector;
    /**
     * The detector and engine stay null until StartTask sets them on its thread, and again after
     * releaseResources; code that uses them must run in between.
     */
    public LivenessDetector engine;
    public Handler handler;
    /**
     * Face rectangle passed to setFaceLocation on every processed frame; each side stays at -1
     * until setRect is called.
     */
    public float rectLeft = -1.0f;
    public float rectTop = -1.0f;
    public float rectRight = -1.0f;
    public float rectBottom = -1.0f;
    /**
     * In state 0 frames are dropped, in 1 they go to the prestart detector, in 2 to the engine and
     * the video muxer, and in 3 they are dropped again. It changes through setState, advance and
     * advanceWhenReady.
     */
    public int state = 0;
    /**
     * Set by onPrestartSuccess and never cleared; advanceWhenReady refuses to leave state 1 until
     * it is true.
     */
    public boolean prestartDone = false;
    /**
     * Counts preview frames seen while FrameInfo.sharedParams is set; the first nine are skipped.
     */
    public int frameCount = 0;
    /**
     * -1 means the pre-rotation has not been computed yet; onPreviewFrame computes it once and
     * keeps it for the session's life.
     */
    public int rotation = -1;


    /**
     * Returns before the detectors exist: StartTask runs on a new thread, and the outcome reaches
     * issuer later through hd as onInitializeSucc or onInitializeFail. A null issuer, activity or
     * hd makes the junit Assert throw.
     */
    public LivenessSession(InitCallback issuer, FaceRegionConfig region, SessionConfig params, Activity activity, Handler hd) {
        Assert.assertNotNull(issuer);
        Assert.assertNotNull(activity);
        Assert.assertNotNull(hd);
        this.activity = activity;
        this.handler = hd;
        this.callback = issuer;
        Thread initializer = new Thread(new StartTask(this, params, region));
        initializer.setName(XorStrings.decrypt(""));
        initializer.start();
    }

    public static int setState(LivenessSession session, int state) {
        session.state = state;
        return state;
    }

    public static Handler getHandler(LivenessSession session) {
        return session.handler;
    }

    public static PrestartDetector getDetector(LivenessSession session) {
        return session.detector;
    }

    public static LivenessDetector getEngine(LivenessSession session) {
        return session.engine;
    }

    public static InitCallback getCallback(LivenessSession session) {
        return session.callback;
    }

    public static Activity getActivity(LivenessSession session) {
        return session.activity;
    }

    public static LivenessDetector setEngine(LivenessSession session, LivenessDetector engine) {
        session.engine = engine;
        return engine;
    }

    public static PrestartDetector setDetector(LivenessSession session, PrestartDetector detector) {
        session.detector = detector;
        return detector;
    }

    @Override
    public void advance() {
        // Steps the state from 0 to 1, 1 to 2 and 2 to 3, one stage per call, and then stays at 3.
        // State becomes 2 before the detector is stopped, so if stop throws, the exception is
        // logged, the detector reference is kept, and frames still go to the engine.
        switch (state) {
            case 0:
                state = 1;
                break;
            case 1:
                state = 2;
                try {
                    detector.stop();
                    detector = null;
                } catch (Exception e) {
                    Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e);
                }
                break;
            case 2:
                state = 3;
                break;
            case 3:
            default:
                break;
        }
    }

    @Override
    public Base64Holder getLivenessResult() {
        // Requires the engine to be set, that is, after StartTask succeeded and before release.
        return engine.collectResult();
    }


    @Override
    public int getState() {
        return state;
    }

    @Override
    public void advanceWhenReady() {
        // Acts only in state 1 with prestartDone true, so its one possible move is 1 to 2 with the
        // detector stopped; in any other case it returns with nothing changed.
        if (state != 1 || !prestartDone) {
            return;
        }
        switch (state) {
            case 0:
                state = 1;
                break;
            case 1:
                state = 2;
                try {
                    detector.stop();
                    detector = null;
                } catch (Exception e) {
                    Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e);
                }
                break;
            case 2:
                state = 3;
                break;

            case 3:
            default:
        }
    }

    @Override
    public boolean setRect(float left, float top, float right, float bottom) {
        rectLeft = left;
        rectTop = top;
        rectRight = right;
        rectBottom = bottom;
        return true;
    }


    @Override
    public void onActionChanged(int lastAction, int lastResult, int newAction, int sid, CornerPoints bounds) {
        callback.onActionChanged(lastAction, lastResult, newAction, sid, bounds);
    }


    @Override
    public void onLivenessSuccess(CornerPoints bounds) {
        if (callback instanceof LivenessSuccessListener) {
            ((LivenessSuccessListener) callback).onLivenessSuccess(bounds);
        }
    }


    @Override
    public void onFrameDetected(int action, int lastActionResult, int state, int leftTime, CornerPoints bounds, ArrayList<Integer> keypoints) {
        callback.onFrameDetected(action, lastActionResult, state, leftTime, bounds, keypoints);
    }

    @Override
    public void onLivenessFail(int errorCode, Base64Holder holder) {
        callback.onLivenessFail(errorCode, holder);
    }

    @Override
    public void onLivenessSuccess(Base64Holder result, CornerPoints bounds) {
        callback.onLivenessSuccess(result, bounds);
    }


    @Override
    public void onPrestartSuccess(Base64Holder result, CornerPoints bounds) {
        Logger.info(TAG, XorStrings.decrypt(""));
        // prestartDone is set before the callback runs, so a callback that calls advanceWhenReady
        // moves the session to state 2.
        prestartDone = true;
        callback.onPrestartSuccess(result, bounds);
        Logger.info(TAG, XorStrings.decrypt(""));
    }

    @Override
    public void onPrestartFail(int failCode) {
        // Only logs: prestartDone stays false and the callback is not told, so advanceWhenReady
        // keeps the session in state 1.
        Logger.info(TAG, XorStrings.decrypt(""));
        Logger.info(TAG, XorStrings.decrypt(""));
    }

    @Override
    public void onPrestartFrameDetected(ModelPlaceholder model, int state, CornerPoints bounds, ArrayList<Integer> motions) {
        callback.onPrestartFrameDetected(model, state, bounds, motions);
    }

    @Override
    public void release() {
        // References are cleared only after the detectors are stopped; afterwards the forwarding
        // methods would dereference a null callback, so no events may arrive after release.
        try {
            releaseResources();
            activity = null;
            callback = null;
            engine = null;
            detector = null;
            handler = null;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e);
        }
    }

    public final void releaseResources() {
        // Each stop has its own try, so a failure in the detector still lets the engine stop; both
        // references are cleared either way.
        try {
            if (detector != null) {
                detector.stop();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e);
        }
        try {
            if (engine != null) {
                engine.stop();
            }
        } catch (Exception e2) {
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e2);
        }
        detector = null;
        engine = null;
    }


    @Override
    public void onPreviewFrame(byte[] data, CameraManager.CameraProxy cameraProxy, int rotationDegree) {
        boolean fed = false;
        // Without FrameInfo.sharedParams the frame is ignored entirely and not counted.
        if (FrameInfo.sharedParams != null) {
            // The pre-rotation is computed once, on the first frame
            if (rotation == -1) {
                int cameraid;
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                int numberOfCameras = Camera.getNumberOfCameras();
                // Looks for the first front-facing camera (facing 1); if none exists, the loop
                // ends with cameraInfo holding the last camera's data.
                for (cameraid = 0; cameraid < numberOfCameras; cameraid++) {
                    Camera.getCameraInfo(cameraid, cameraInfo);
                    if (cameraInfo.facing == 1) {
                        break;
                    }
                }
                int displayDegrees = 0;
                switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                    case 0:
                        displayDegrees = 0;
                        break;
                    case 1:
                        displayDegrees = 90;
                        break;
                    case 2:
                        displayDegrees = 180;
                        break;
                    case 3:
                        displayDegrees = 270;
                        break;
                }
                // For the front or only camera, (360 - (orientation + display) % 360) % 360:
                // orientation 270 with display 0 gives 90, and 270 with 90 gives 0. For the back
                // camera, (orientation - display + 360) % 360: 90 with 270 gives 180.
                if (cameraInfo.facing == 1 || numberOfCameras == 1) {
                    rotation = (360 - (cameraInfo.orientation + displayDegrees) % 360) % 360;
                } else {
                    rotation = (cameraInfo.orientation - displayDegrees + 360) % 360;
                }

                // rotation is already stored, so a failure to write it to the native config is
                // logged and not retried on later frames.
                try {
                    if (FrameInfo.sharedParams != null) {
                        liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_preRotationDegree_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, rotation);
                        if (Build.VERSION.RELEASE.equals(XorStrings.decrypt("")) && mirrored) {
                            liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_preRotationDegree_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, rotation - cameraOffset);
                        }
                    }
                } catch (Exception e) {
                    Logger.errorWithThrowable(TAG, "", e);
                }
                Logger.info(TAG, XorStrings.decrypt("") + rotation + "" + cameraInfo.facing);
            }

            // The count is raised before the check, so frames 1 to 9 return here and the tenth is
            // the first one fed.
            this.frameCount += 1;
            if (this.frameCount < 10) {
                Logger.info(TAG, XorStrings.decrypt("") + this.frameCount);
                return;
            }
            Logger.info(TAG, XorStrings.decrypt("") + this.frameCount);

            Camera.Size size = cameraProxy.getParameters().getPreviewSize();
            // States 0 and 3 drop the frame; exceptions in states 1 and 2 are logged per frame and
            // do not stop later frames.
            switch (state) {
                case 0:
                    break;
                case 1:
                    try {
                        Logger.info(TAG, XorStrings.decrypt(""));
                        PrestartDetector prestartDetector = this.detector;
                        // The face rectangle goes to the detector's inner session when it has one;
                        // the frame is fed either way and its result kept for the log.
                        LivenessDetector prestartEngine = prestartDetector.session;
                        if (prestartEngine != null) {
                            prestartEngine.setFaceLocation(this.rectLeft, this.rectTop, this.rectRight, this.rectBottom);
                        } else {
                            Logger.error(PrestartDetector.TAG, XorStrings.decrypt(""));
                        }
                        fed = detector.feedFrame(data, size.width, size.height);
                        break;
                    } catch (Exception ex) {
                        Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), ex);
                        break;
                    }
                case 2:
                    try {
                        Logger.info(TAG, XorStrings.decrypt(""));
                        engine.setFaceLocation(this.rectLeft, this.rectTop, this.rectRight, this.rectBottom);
                        engine.pushFrame(data, size.width, size.height);
                        // In state 2, each frame is handed to the video muxer after the engine
                        // gets it.
                        MediaMuxerThread.addVideoFrameData(data);
                        break;
                    } catch (Exception ex2) {
                        Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), ex2);
                        break;
                    }
                case 3:
                    break;
            }
            Logger.info(TAG, XorStrings.decrypt("") + fed);
        }
    }
}
