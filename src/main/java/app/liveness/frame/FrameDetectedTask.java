package app.liveness.frame;

import app.liveness.callback.LivenessCallback;
import app.liveness.model.CornerPoints;
import app.promo.XorStrings;
import app.util3.Logger;

import java.util.ArrayList;

public class FrameDetectedTask implements Runnable {
    public final int width;
    public final int height;
    public final int angle;
    public final CornerPoints frameResult;
    public final LivenessCallback callback;
    public final ArrayList landmarks;
    public final int status;

    public FrameDetectedTask(LivenessCallback callback, int width, int height, int angle, int status,
                             CornerPoints frameResult, ArrayList landmarks) {
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.angle = angle;
        this.status = status;
        this.frameResult = frameResult;
        this.landmarks = landmarks;
    }

    @Override
    public void run() {
        // 调用回调
        if (FrameDetectedTask.this.callback != null) {
            try {
                FrameDetectedTask.this.callback.onFrameDetected(
                        FrameDetectedTask.this.width, FrameDetectedTask.this.height, FrameDetectedTask.this.angle, status,
                        FrameDetectedTask.this.frameResult, FrameDetectedTask.this.landmarks);
            } catch (Exception localException2) {
                Logger.errorWithThrowable(
                        XorStrings.decrypt(""),
                        XorStrings.decrypt(""), localException2);
            }
        }
    }
}
