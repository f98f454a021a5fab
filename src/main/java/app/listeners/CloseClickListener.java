/*
 * Click handler that finishes the InfoActivity it holds, closing that screen.
 */
package app.listeners;

import android.view.View;

import com.veltatix.plane.v.InfoActivity;

public class CloseClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public CloseClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
