/*
 * Delivers the final success result, meaning the verification package holder and the last frame's
 * corner points, to onLivenessSuccess on the handler's thread. The package may be null when none
 * was built, so the callback must accept that. A null callback skips the call, and a callback
 * exception is logged.
 */
package app.liveness.frame;

import app.liveness.callback.LivenessCallback;
import app.liveness.model.Base64Holder;
import app.liveness.model.CornerPoints;
import app.promo.XorStrings;
import app.util3.Logger;

public class LivenessResultTask implements Runnable {
    public final Base64Holder resultPackage;
    public final CornerPoints frameResult;
    public final LivenessCallback callback;

    public LivenessResultTask(LivenessCallback callback, Base64Holder pack, CornerPoints result) {
        this.callback = callback;
        this.resultPackage = pack;
        this.frameResult = result;
    }

    @Override
    public void run() {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        // 调用回调
        if (callback != null) {
            try {
                callback.onLivenessSuccess(resultPackage, frameResult);
            } catch (Exception e) {
                Logger.errorWithThrowable(
                        XorStrings.decrypt(""),
                        XorStrings.decrypt(""), e);
            }
        }
    }
}
