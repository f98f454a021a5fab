/*
 * Receives results from the liveness session: each detected frame with its corner points and
 * keypoints, action changes, the final outcome as a Base64Holder, and failures with a warning
 * code.
 */
package app.liveness.callback;

import app.liveness.model.Base64Holder;
import app.liveness.model.CornerPoints;

import java.util.ArrayList;

public interface LivenessCallback {

    void onFrameDetected(int action, int lastActionResult, int state, int leftTime,
                         CornerPoints corners, ArrayList<Integer> keypoints);

    @Deprecated
    void onLivenessSuccess(Base64Holder resultBase64, CornerPoints cornerPoints);

    void onLivenessFail(int warnCode, Base64Holder resultBase64);

    void onActionChanged(int lastAction, int lastResult, int newAction, int sid, CornerPoints cornerPoints);
}
