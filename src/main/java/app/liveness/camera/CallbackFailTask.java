/*
 * Delivers a start failure from AltStartTask to the controller's listener as a task posted onto
 * the controller's handler. An Exception thrown by the listener itself is logged and not rethrown
 * into the handler's thread.
 */
package app.liveness.camera;

import app.promo.XorStrings;
import app.util3.Logger;

public class CallbackFailTask implements Runnable {
    public final AltStartTask owner;
    public final Exception error;

    public CallbackFailTask(AltStartTask altStartTask, Exception exception) {
        owner = altStartTask;
        error = exception;
    }

    @Override
    public void run() {
        try {
            CameraLivenessController.getListener(owner.owner).onInitializeFail(error);
        } catch (Exception e) {
            Logger.errorWithThrowable(CameraLivenessController.TAG, XorStrings.decrypt(""), e);
        }
    }
}
