/*
 * Holds the PersonalInfoActivity passed to its constructor and calls finish on it for any clicked
 * view, ignoring the view argument.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.PersonalInfoActivity;

/**
 * Closes the activity on click.
 */
public class CloseClickListener implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public CloseClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
