package app.listener;

import app.liveness.callback.LivenessCallback;
import liveness.prestart.PrestartCallback;

/**
 * Receives the initialization result together with the liveness and prestart events.
 */
public interface InitCallback extends LivenessCallback, PrestartCallback {
    void onInitializeFail(Throwable ex);

    void onInitializeSucc();
}
