/*
 * Every 2500 ms plays the prompt that MessageTable maps to 50 and replays the hint view's
 * animation, reposting itself on the activity's shared handler.
 */
package app.liveness.anim;

import app.liveness.model.MessageTable;

import com.cytalin.liveness.sample.liveness.view_controller.LivenessDetectionMainActivity;

public class TipRefreshTask implements Runnable {

    public final LivenessDetectionMainActivity activity;

    public TipRefreshTask(LivenessDetectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null sound player or hint view returns without reposting, which ends the loop.
        if (LivenessDetectionMainActivity.getSoundPlayer(this.activity) == null
                || LivenessDetectionMainActivity.getHintView(this.activity) == null) {
            return;
        }

        LivenessDetectionMainActivity.getSoundPlayer(this.activity).playResource(this.activity,
                MessageTable.getMessage(50));

        LivenessDetectionMainActivity.getHintView(this.activity).playHintAnimation();

        LivenessDetectionMainActivity.handler.postDelayed(this, 2500);
    }
}
