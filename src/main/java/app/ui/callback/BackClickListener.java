/*
 * Holds the EmergencyContactActivity passed to its constructor and calls finish on it for any
 * clicked view, ignoring the view argument.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.EmergencyContactActivity;

/**
 * Closes the activity on click.
 */
public class BackClickListener implements View.OnClickListener {
    public final EmergencyContactActivity activity;

    public BackClickListener(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
