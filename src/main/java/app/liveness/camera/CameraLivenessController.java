/*
 * Bridges camera preview frames to a liveness detection session. The constructor stores the
 * callbacks and the rotation, then starts a named background thread that runs AltStartTask with
 * both configs. Each preview frame gets the controller's rotation written into the static native
 * frame parameters and is handed to the video muxer. After the warm-up frames, the frame is pushed
 * to the detector with the current region of interest, but only while the state is ENTRY_OK.
 * Detector callbacks are forwarded to the InitCallback listener, and release stops the session and
 * drops every reference.
 */
package app.liveness.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;

import com.cytalin.camerasdk.CameraManager;
import com.cytalin.camerasdk.mediarecord.MediaMuxerThread;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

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

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Liveness detection session controller fed by camera preview frames.
 */
public class CameraLivenessController implements CameraManager.CameraPreviewDataCallback, SessionControl, LivenessSuccessListener, LivenessCallback {
    public static final String TAG = "";
    /**
     * The region-of-interest bounds stay at -1 until setRect is called, and they are sent to the
     * detector as they are.
     */
    public float roiX = -1f;
    public float roiY = -1f;
    public float roiRight = -1f;
    public float roiBottom = -1f;
    public LivenessDetector session;
    public Activity activity;
    public Handler handler;
    public InitCallback listener;
    /**
     * The state codes advance in order: 0, then 1, then 2.
     */
    private static final int ENTRY_NULL = 0;
    private static final int ENTRY_OK = 1;
    private static final int LIVENESS_OK = 2;
    public int previewRotation = -1;
    public int state = 0;
    /**
     * Counts frames that got past the shared-parameter check; it is never reset.
     */
    public int frameCount = 0;


    /**
     * Construct a Liveness Controller session.
     */
    public CameraLivenessController(final InitCallback listener, FaceRegionConfig configParameters, final SessionConfig livenessSessionConfig, final Activity activity, Handler handler) {
        // A null argument fails the JUnit assertion, while a null configParameters throws
        // NullPointerException when its rotation is read on the next lines.
        Assert.assertNotNull(listener);
        Assert.assertNotNull(activity);
        Assert.assertNotNull(handler);
        this.activity = activity;
        this.handler = handler;
        this.listener = listener;
        this.previewRotation = configParameters.rotation;
        // Setup runs off the calling thread, so the constructor returns while session may still be
        // null; calls that dereference session before it is assigned will throw.
        Thread thr = new Thread(new AltStartTask(this, configParameters, livenessSessionConfig));
        thr.setName(XorStrings.decrypt(""));
        thr.start();
    }

    /**
     * The static helpers read or write fields of the given controller, and the setters return the
     * value they assigned.
     */
    public static int setState(CameraLivenessController controller, int state) {
        controller.state = state;
        return state;
    }

    public static Handler getHandler(CameraLivenessController controller) {
        return controller.handler;
    }

    public static LivenessDetector getSession(CameraLivenessController controller) {
        return controller.session;
    }

    public static InitCallback getListener(CameraLivenessController controller) {
        return controller.listener;
    }

    public static Activity getActivity(CameraLivenessController controller) {
        return controller.activity;
    }

    public static LivenessDetector setSession(CameraLivenessController controller, LivenessDetector session) {
        controller.session = session;
        return session;
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public Base64Holder getLivenessResult() {
        // Throws NullPointerException while session is null, both before setup and after release.
        return this.session.collectResult();
    }

    @Override
    public void release() {
        // A failure in stop is only logged, but if that logging itself throws, the method returns
        // early and keeps all references.
        try {
            if (this.session != null) {
                this.session.stop();
            }
        } catch (Exception e0) {
            try {
                Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e0);
            } catch (Exception e1) {
                Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e1);
                return;
            }
        }
        // After this, the forwarding callbacks dereference a null listener, so they must not run
        // once release has finished.
        try {
                // release the reference for GC
                this.session = null;
                this.activity = null;
                this.handler = null;
                this.listener = null;
        } catch (Exception e2) {
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e2);
        }
    }

    /**
     * Advance the internal state machine.
     */
    @Override
    public void advance() {
        // Goes from 0 to 1 and from 1 to 2; state 2 and any other value are left unchanged. Moving
        // past ENTRY_OK stops frames from reaching the detector.
        switch (this.state) {
            case ENTRY_NULL:
                this.state = ENTRY_OK;
                break;
            case ENTRY_OK:
                this.state = LIVENESS_OK;
                break;
        }
    }

    @Override
    public void advanceWhenReady() {
    }

    /////////////////////////////////////////////////////
    // Callback interface
    /////////////////////////////////////////////////////
    @Override
    public void onLivenessSuccess(CornerPoints livenessFace) {
        // A null listener fails the instanceof test, so the face result is silently dropped when
        // the listener does not implement this interface.
        if (listener instanceof LivenessSuccessListener) {
            ((LivenessSuccessListener)this.listener).onLivenessSuccess(livenessFace);
        }
    }

    @Override
    public void onActionChanged(int lastAction, int lastResult, int newAction, int sid, CornerPoints coors) {
        this.listener.onActionChanged(lastAction, lastResult, newAction, sid, coors);
    }

    @Override
    public void onFrameDetected(int action, int lastActionResult, int state, int leftTime, CornerPoints coors, ArrayList<Integer> keypoints) {
        this.listener.onFrameDetected(action, lastActionResult, state, leftTime, coors, keypoints);
    }

    @Override
    public void onLivenessFail(int error, Base64Holder message) {
        this.listener.onLivenessFail(error, message);
    }

    @Override
    public void onLivenessSuccess(Base64Holder message, CornerPoints coors) {
        this.listener.onLivenessSuccess(message, coors);
    }

    /**
     * Callback coming from the camera SDK.
     * @param bytes the frame
     * @param camera managing camera
     * @param mjpegWritingRotationDegree rotation param
     */
    @Override
    public void onPreviewFrame(byte[] bytes, CameraManager.CameraProxy camera, int mjpegWritingRotationDegree) {
        // Without the static shared parameters, the frame is neither recorded nor counted nor
        // detected.
        if (FrameInfo.sharedParams == null) {
            Logger.error(TAG, XorStrings.decrypt(""));
            return;
        } else {
            Logger.error(TAG, XorStrings.decrypt("")+ previewRotation);
            Logger.error(TAG, XorStrings.decrypt("")+ FrameInfo.sharedParams.getPreRotationDegree());

            try {
                if (FrameInfo.sharedParams != null) {
                    // Overwrites the native pre-rotation on every frame, so the native side always
                    // uses this controller's configured rotation.
                    liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_preRotationDegree_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, this.previewRotation);
                }

                // 把preview frame保存成h264库
                MediaMuxerThread.addVideoFrameData(bytes);
            } catch (Exception e) {
                // A failure while setting the rotation or recording the frame is logged, and
                // processing continues with the frame count.
                Logger.errorWithThrowable(TAG, "", e);
            }
        }
        // skip the first 10 frames
        ++frameCount;
        // The counter is incremented before the check, so calls 1 through 9 return here and the
        // 10th frame is the first one processed.
        if (frameCount < 10) {
            Logger.info(TAG, XorStrings.decrypt("")+frameCount);
            return;
        } else {
            Logger.info(TAG, XorStrings.decrypt("")+frameCount);
        }

        // The size is read from the live camera parameters on each frame, so pushFrame gets the
        // current preview width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Only ENTRY_OK feeds the detector; frames in ENTRY_NULL or LIVENESS_OK are dropped after
        // counting.
        switch (this.state) {
            case ENTRY_OK:
                try {
                    // push the frame to liveness detector
                    Logger.info(TAG, XorStrings.decrypt(""));
                    // The region is set before every push, so a setRect call takes effect on the
                    // next frame.
                    this.session.setFaceLocation(this.roiX, this.roiY, this.roiRight, this.roiBottom);
                    this.session.pushFrame(bytes, size.width, size.height);
                } catch (Exception e0) {
                    // A failing frame is only logged, and later frames are still pushed.
                    Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e0);
                }
                break;
        }
        Logger.info(TAG, XorStrings.decrypt("")+"false");
    }

    @Override
    public boolean setRect(float x, float y, float right, float bottom) {
        // The bounds are stored without validation, and the method always reports success.
        this.roiX = x;
        this.roiY = y;
        this.roiRight = right;
        this.roiBottom = bottom;
        return true;
    }

}
