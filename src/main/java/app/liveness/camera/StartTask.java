/*
 * Builds and starts both detectors of a LivenessSession on the background thread that the
 * session's constructor creates, then posts the result to the session's handler. A
 * PrestartDetector is started first with its own config, then a LivenessDetector with the caller's
 * config, and the session receives events from both. Success posts InitSuccessTask and any
 * Exception posts InitFailTask.
 */
package app.liveness.camera;

import android.os.Handler;

import app.liveness.callback.LivenessDetector;
import app.liveness.model.FaceRegionConfig;
import app.liveness.model.SessionConfig;
import app.promo.XorStrings;
import app.util3.Logger;
import liveness.prestart.PrestartDetector;

public class StartTask implements Runnable {
    public final LivenessSession owner;
    public final SessionConfig params;
    public final FaceRegionConfig region;
    public final Handler handler;

    public StartTask(LivenessSession session, SessionConfig params, FaceRegionConfig region) {
        owner = session;
        this.params = params;
        this.region = region;
        handler = LivenessSession.getHandler(session);
    }

    @Override
    public void run() {
        try {
            LivenessSession.setDetector(owner, new PrestartDetector());
            // The prestart config copies only host and baseUrl from the caller's params; it uses
            // mode 4 and an Integer.MAX_VALUE timeout instead of the caller's values.
            SessionConfig config = new SessionConfig();
            config.applyMode(4);
            config.timeout = Integer.MAX_VALUE;
            config.host = params.host;
            config.baseUrl = params.baseUrl;
            LivenessSession.getDetector(owner).start(LivenessSession.getActivity(owner), LivenessSession.getHandler(owner), owner, region, config);

            LivenessSession.setEngine(owner, new LivenessDetector());
            LivenessSession.getEngine(owner).start(LivenessSession.getActivity(owner), LivenessSession.getHandler(owner), owner, region, params);
            LivenessSession.setState(owner, 0);
        } catch (Exception e) {
            Logger.errorWithThrowable(LivenessSession.TAG, XorStrings.decrypt(""), e);
            handler.post(new InitFailTask(this, e));
            return;
        }
        handler.post(new InitSuccessTask(this));
    }
}
