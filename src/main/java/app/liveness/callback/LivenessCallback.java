package app.liveness.callback;

import app.liveness.model.Base64Holder;
import app.liveness.model.CornerPoints;

import java.util.ArrayList;

public interface LivenessCallback {

    void onFrameDetected(int width, int height, int index, int frameCounter,
                         CornerPoints bound, ArrayList<Integer> warnCodes);

    @Deprecated
    void onLivenessSuccess(Base64Holder resultBase64, CornerPoints cornerPoints);

    void onLivenessFail(int warnCode, Base64Holder resultBase64);

    void onActionChanged(int action, int width, int height, int frameCounter, CornerPoints cornerPoints);
}
