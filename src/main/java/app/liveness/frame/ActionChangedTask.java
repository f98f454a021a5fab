/*
 * Carries one action-change event from the frame thread to the handler's thread. There it calls
 * onActionChanged with the previous action, its result, the new action, the step index and the
 * frame's corner points. A null callback leaves only a debug log, and any exception from the
 * callback is logged instead of escaping into the handler's loop.
 */
package app.liveness.frame;

import app.liveness.callback.LivenessCallback;
import app.liveness.model.CornerPoints;
import app.promo.XorStrings;
import app.util3.Logger;

public class ActionChangedTask implements Runnable {
    public final LivenessCallback callback;
    public final int lastAction;
    public final int lastResult;
    public final int newAction;
    public final int sid;
    public final CornerPoints frameResult;

    public ActionChangedTask(LivenessCallback callback, int lastAction, int lastResult, int newAction, int sid,
                             CornerPoints frameResult) {
        this.callback = callback;
        this.lastAction = lastAction;
        this.lastResult = lastResult;
        this.newAction = newAction;
        this.sid = sid;
        this.frameResult = frameResult;
    }

    @Override
    public void run() {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        if (callback != null) {
            try {
                callback.onActionChanged(lastAction, lastResult, newAction, sid, frameResult);
            } catch (Exception e) {
                Logger.errorWithThrowable(
                        XorStrings.decrypt(""),
                        XorStrings.decrypt(""), e);
            }
        }
    }
}
