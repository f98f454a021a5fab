/*
 * Tells the controller's listener that AltStartTask finished starting, running as a posted handler
 * task. An Exception from the listener is logged and swallowed.
 */
package app.liveness.camera;

import app.promo.XorStrings;
import app.util3.Logger;

public class CallbackSuccessTask implements Runnable {
    public final AltStartTask owner;

    public CallbackSuccessTask(AltStartTask altStartTask) {
        owner = altStartTask;
    }

    @Override
    public void run() {
        try {
            CameraLivenessController.getListener(owner.owner).onInitializeSucc();
        } catch (Exception e) {
            Logger.errorWithThrowable(CameraLivenessController.TAG, XorStrings.decrypt(""), e);
        }
    }
}
