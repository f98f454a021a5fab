/*
 * Starts a LivenessDetector for a CameraLivenessController on whatever thread runs this task, then
 * reports the outcome through the controller's handler. It first lets the controller advance if
 * ready, installs a fresh detector as the controller's session, starts it with the controller as
 * its event receiver, and resets the controller's state to 0. Success posts a CallbackSuccessTask
 * and any Exception posts a CallbackFailTask, so the listener is always called on the handler's
 * thread.
 */
package app.liveness.camera;

import android.os.Handler;

import app.liveness.model.FaceRegionConfig;
import app.liveness.model.SessionConfig;
import app.promo.XorStrings;
import app.util3.Logger;
import app.liveness.callback.LivenessDetector;

public class AltStartTask implements Runnable {
    public final CameraLivenessController owner;
    public final FaceRegionConfig initParams;
    public final SessionConfig startParams;
    public final Handler handler;

    public AltStartTask(CameraLivenessController cameraLivenessController, FaceRegionConfig params, SessionConfig config) {
        owner = cameraLivenessController;
        initParams = params;
        startParams = config;
        handler = CameraLivenessController.getHandler(cameraLivenessController);
    }

    @Override
    public void run() {
        try {
            owner.advanceWhenReady();
            CameraLivenessController.setSession(owner, new LivenessDetector());
            Logger.error(CameraLivenessController.TAG, XorStrings.decrypt("") + initParams.rotation);
            CameraLivenessController.getSession(owner).start(CameraLivenessController.getActivity(owner), CameraLivenessController.getHandler(owner), owner, initParams, startParams);
            CameraLivenessController.setState(owner, 0);
        } catch (Exception e) {
            Logger.errorWithThrowable(CameraLivenessController.TAG, XorStrings.decrypt(""), e);
            handler.post(new CallbackFailTask(this, e));
            return;
        }
        handler.post(new CallbackSuccessTask(this));
    }
}
