/*
 * Holds the PassengerInfoActivity passed to its constructor and calls finish on it for any clicked
 * view, ignoring the view argument.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.PassengerInfoActivity;

/**
 * Closes the activity on click.
 */
public class PageBackClickListener implements View.OnClickListener {
    public final PassengerInfoActivity activity;

    public PageBackClickListener(PassengerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
