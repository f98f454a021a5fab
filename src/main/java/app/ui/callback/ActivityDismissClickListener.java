package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.CitySelectActivity;

/**
 * Removes the activity from the area activity stack on click.
 */
public class ActivityDismissClickListener implements View.OnClickListener {
    public final CitySelectActivity activity;

    public ActivityDismissClickListener(CitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.areaActivityStack.remove(activity);
    }

}
