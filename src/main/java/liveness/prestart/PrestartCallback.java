/*
 * Receives the outcome of a pre-start check: a success with base64 data and corners, a failure
 * code, or per-frame updates with time left, corners and keypoints.
 */
package liveness.prestart;

import app.liveness.model.Base64Holder;
import app.liveness.model.CornerPoints;
import liveness.prestart.model.ModelPlaceholder;

import java.util.ArrayList;

public interface PrestartCallback {

    void onPrestartSuccess(Base64Holder base64, CornerPoints corner);

    void onPrestartFail(int errorCode);

    void onPrestartFrameDetected(ModelPlaceholder model, int leftTime, CornerPoints corner, ArrayList<Integer> keypoints);

}
