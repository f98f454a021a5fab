/*
 * Reports a failed liveness session on the handler's thread by calling onLivenessFail with the
 * given code and a null second argument. The frame thread posts it with the final state, 3 or 4,
 * as the code; callback errors are only logged.
 */
package app.liveness.frame;

import app.liveness.callback.LivenessCallback;
import app.promo.XorStrings;
import app.util3.Logger;

public class LivenessFailTask implements Runnable {
    public final int errorCode;
    public final LivenessCallback callback;

    public LivenessFailTask(LivenessCallback callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        if (callback != null) {
            try {
                callback.onLivenessFail(errorCode, null);
            } catch (Exception e) {
                Logger.errorWithThrowable(
                        XorStrings.decrypt(""),
                        XorStrings.decrypt(""), e);
            }
        }
    }
}
