package app.liveness.frame;

import app.liveness.callback.LivenessCallback;
import app.liveness.model.CornerPoints;
import app.promo.XorStrings;
import app.util3.Logger;

public class ActionChangedTask implements Runnable {
    public final LivenessCallback callback;
    public final int actionIndex;
    public final int actionType;
    public final int progress;
    public final int total;
    public final CornerPoints frameResult;

    public ActionChangedTask(LivenessCallback callback, int actionIndex, int actionType, int progress, int total,
                             CornerPoints frameResult) {
        this.callback = callback;
        this.actionIndex = actionIndex;
        this.actionType = actionType;
        this.progress = progress;
        this.total = total;
        this.frameResult = frameResult;
    }

    @Override
    public void run() {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        if (callback != null) {
            try {
                callback.onActionChanged(actionIndex, actionType, progress, total, frameResult);
            } catch (Exception localException) {
                Logger.errorWithThrowable(
                        XorStrings.decrypt(""),
                        XorStrings.decrypt(""), localException);
            }
        }
    }
}
