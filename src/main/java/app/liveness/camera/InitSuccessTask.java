/*
 * Calls the session's InitCallback.onInitializeSucc once StartTask has started both detectors,
 * running on the handler. Callback exceptions are logged, not rethrown.
 */
package app.liveness.camera;

import app.promo.XorStrings;
import app.util3.Logger;

public class InitSuccessTask implements Runnable {
    public final StartTask owner;

    public InitSuccessTask(StartTask task) {
        owner = task;
    }

    @Override
    public void run() {
        try {
            LivenessSession.getCallback(owner.owner).onInitializeSucc();
        } catch (Exception e) {
            Logger.errorWithThrowable(LivenessSession.TAG, XorStrings.decrypt(""), e);
        }
    }
}
