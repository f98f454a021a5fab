/*
 * Delivers one frame's detection output from the frame thread to onFrameDetected on the handler's
 * thread. The output is the current action id, the newest action result, the session state and
 * status, the four corner points and the list of key-point values. Nothing is called when the
 * callback is null, and a callback exception is logged, not rethrown.
 */
package app.liveness.frame;

import app.liveness.callback.LivenessCallback;
import app.liveness.model.CornerPoints;
import app.promo.XorStrings;
import app.util3.Logger;

import java.util.ArrayList;

public class FrameDetectedTask implements Runnable {
    public final int action;
    public final int lastActionResult;
    public final int state;
    public final CornerPoints frameResult;
    public final LivenessCallback callback;
    /**
     * Raw list that the frame thread fills with Integer key-point values; it is passed to the
     * callback by reference.
     */
    public final ArrayList landmarks;
    public final int status;

    public FrameDetectedTask(LivenessCallback callback, int action, int lastActionResult, int state, int status,
                             CornerPoints frameResult, ArrayList landmarks) {
        this.callback = callback;
        this.action = action;
        this.lastActionResult = lastActionResult;
        this.state = state;
        this.status = status;
        this.frameResult = frameResult;
        this.landmarks = landmarks;
    }

    @Override
    public void run() {
        // 调用回调
        if (callback != null) {
            try {
                callback.onFrameDetected(
                        action, lastActionResult, state, status,
                        frameResult, landmarks);
            } catch (Exception e) {
                Logger.errorWithThrowable(
                        XorStrings.decrypt(""),
                        XorStrings.decrypt(""), e);
            }
        }
    }
}
