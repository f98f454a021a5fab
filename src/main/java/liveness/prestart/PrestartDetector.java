/*
 * Runs a pre-start liveness check by wrapping a LivenessDetector and relaying its events to a
 * PrestartCallback. Calls must go start, then any number of feedFrame calls, then stop. start and
 * stop throw when called in the wrong state, and feedFrame throws when stopped. The three control
 * methods share one lock, while the detector callbacks run without it and only read the callback
 * field and set livenessPassed.
 */
package liveness.prestart;

import android.app.Activity;
import android.os.Handler;

import app.liveness.callback.LivenessCallback;
import app.liveness.callback.LivenessDetector;
import app.liveness.model.Base64Holder;
import app.liveness.model.CornerPoints;
import app.liveness.model.FaceRegionConfig;
import app.liveness.model.SessionConfig;
import app.promo.XorStrings;
import app.util3.Logger;

import java.util.ArrayList;

public class PrestartDetector implements LivenessCallback {

    public static final String TAG = ""; //$NON-NLS-1$

    private static final int STATE_STOPPED = 1000;
    private static final int STATE_STARTED = 1001;

    public PrestartCallback callback;
    public LivenessDetector session;

    public int state = STATE_STOPPED;

    /**
     * Guards state, session and callback across start, stop and feedFrame.
     */
    public Object lock = new Object();
    /**
     * Set by onLivenessSuccess and cleared by start; once true, feedFrame returns false without
     * touching the session.
     */
    public boolean livenessPassed = false;

    public void start(Activity activity,
                      Handler handler,
                      PrestartCallback callback,
                      FaceRegionConfig faceRegionConfig,
                      SessionConfig sessionConfig) throws Exception{

        synchronized (lock) {

            Logger.info(TAG, XorStrings.decrypt("")); //$NON-NLS-1$

            // A second start without stop is refused before anything is replaced. faceRegionConfig
            // and sessionConfig are passed on without checks.
            if (state == STATE_STARTED) {
                throw new Exception(XorStrings.decrypt("")); //$NON-NLS-1$
            }
            if (activity == null) {
                throw new IllegalArgumentException(XorStrings.decrypt("")); //$NON-NLS-1$
            }
            if (handler == null) {
                throw new IllegalArgumentException(XorStrings.decrypt(""));//$NON-NLS-1$
            }
            if (callback == null) {
                throw new IllegalArgumentException(XorStrings.decrypt("")); //$NON-NLS-1$
            }

            this.callback = callback;
            livenessPassed = false;

            session = new LivenessDetector();
            session.start(activity, handler, this, faceRegionConfig, sessionConfig);

            // State changes only after session.start returns, so if that call throws, the detector
            // stays stopped.
            state = STATE_STARTED;

            Logger.info(TAG, XorStrings.decrypt("")); //$NON-NLS-1$
        }
    }


    /**
     * Forwards only time left, corners and keypoints. The model argument is always null, and
     * action and state are dropped.
     */
    @Override
    public void onFrameDetected(int action, int lastActionResult, int state, int leftTime,
                                CornerPoints corner, ArrayList<Integer> keypoints) {
        // Exceptions from the callback are logged and swallowed so they do not propagate back into
        // the detector.
        try{
            if(this.callback != null){
                this.callback.onPrestartFrameDetected(null, leftTime, corner, keypoints);
            }
        }catch(Exception ex){
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), ex); //$NON-NLS-1$
        }
    }

    @Override
    public void onActionChanged(int lastAction, int lastResult, int newAction, int sid, CornerPoints corner) {
    }

    @Override
    public void onLivenessFail(int errorCode, Base64Holder base64) {
        try{
            if(callback != null){
                callback.onPrestartFail(errorCode);
            }
        }catch(Exception ex){
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), ex); //$NON-NLS-1$
        }
    }

    @Override
    public void onLivenessSuccess(Base64Holder base64, CornerPoints corner) {
        livenessPassed = true;
        try{
            if(callback != null){
                callback.onPrestartSuccess(base64, corner);
            }
        }catch(Exception ex){
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), ex); //$NON-NLS-1$
        }
    }

    public void stop() throws Exception {

        synchronized (lock) {

            if (state == STATE_STOPPED) {
                throw new Exception(XorStrings.decrypt("")); //$NON-NLS-1$
            }

            if (session != null) {
                session.stop();
                session = null;
            }

            // With the callback cleared, any event the session still delivers is dropped by the
            // null checks in the handlers.
            callback = null;

            state = STATE_STOPPED;
        }

    }

    public boolean feedFrame(byte[] buffer, int width, int height) throws Exception {
        synchronized (lock) {

            if (state == STATE_STOPPED) {
                throw new Exception(XorStrings.decrypt("")); //$NON-NLS-1$
            }

            // Frames are no longer fed once liveness has succeeded
            if (livenessPassed) {
                return false;
            }

            // Returns true once the frame is handed over, whatever the detector then does with it.
            session.pushFrame(buffer, width, height);

            return true;
        }
    }

}
