/*
 * Click handler that closes the description screen by finishing the activity given at
 * construction, whichever view was clicked.
 */
package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.account.DescriptionActivity;

public class DescriptionCloseListener implements View.OnClickListener {

    public final DescriptionActivity activity;

    public DescriptionCloseListener(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
