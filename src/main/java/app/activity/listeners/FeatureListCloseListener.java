/*
 * Click handler that closes the feature list screen by finishing the activity given at
 * construction, whichever view was clicked.
 */
package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.account.FeatureListActivity;

public class FeatureListCloseListener implements View.OnClickListener {

    public final FeatureListActivity activity;

    public FeatureListCloseListener(FeatureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
