/*
 * Click handler that closes the help screen by finishing the activity given at construction,
 * whichever view was clicked.
 */
package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.account.HelpActivity;

public class HelpCloseListener implements View.OnClickListener {

    public final HelpActivity activity;

    public HelpCloseListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
