/*
 * Reports success without a verification package by calling the listener's corner-points-only
 * onLivenessSuccess on the handler's thread. The callback is cast to LivenessSuccessListener; the
 * frame thread posts this task only after checking that type, and any exception from the call is
 * logged.
 */
package app.liveness.frame;

import app.liveness.callback.LivenessCallback;
import app.liveness.callback.LivenessSuccessListener;
import app.liveness.model.CornerPoints;
import app.promo.XorStrings;
import app.util3.Logger;

public class LivenessSuccessTask implements Runnable {
    public final LivenessCallback callback;
    public final CornerPoints result;

    public LivenessSuccessTask(LivenessCallback callback, CornerPoints result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        try {
            ((LivenessSuccessListener) this.callback).onLivenessSuccess(result);
        } catch (Exception e) {
            Logger.errorWithThrowable(
                    XorStrings.decrypt(""),
                    XorStrings.decrypt(""), e);
        }
    }
}
