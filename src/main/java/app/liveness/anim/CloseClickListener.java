/*
 * Click listener that closes the liveness detection screen by finishing its activity, without
 * setting any result here.
 */
package app.liveness.anim;

import android.view.View;

import com.cytalin.liveness.sample.liveness.view_controller.LivenessDetectionMainActivity;

public class CloseClickListener implements View.OnClickListener {

    public final LivenessDetectionMainActivity activity;

    public CloseClickListener(LivenessDetectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
