package app.liveness.callback;

import app.liveness.model.CornerPoints;

public interface LivenessSuccessListener {
    /**
     * callback method called when success
     * @param livenessFace liveness face result
     */
    void onLivenessSuccess(CornerPoints livenessFace);
}
