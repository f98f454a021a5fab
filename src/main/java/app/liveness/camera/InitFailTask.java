/*
 * Forwards the exception caught by StartTask to the session's InitCallback through
 * onInitializeFail, on the handler's thread. An Exception the callback throws is only logged.
 */
package app.liveness.camera;

import app.promo.XorStrings;
import app.util3.Logger;

public class InitFailTask implements Runnable {
    public final StartTask owner;
    public final Exception error;

    public InitFailTask(StartTask owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    @Override
    public void run() {
        try {
            LivenessSession.getCallback(owner.owner).onInitializeFail(error);
        } catch (Exception ex) {
            Logger.errorWithThrowable(LivenessSession.TAG, XorStrings.decrypt(""), ex);
        }
    }
}
