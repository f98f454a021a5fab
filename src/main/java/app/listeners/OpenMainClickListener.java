/*
 * Click handler that opens MainActivity from the InfoActivity it holds, passing true to
 * openActivity.
 */
package app.listeners;

import android.view.View;

import com.veltatix.plane.v.InfoActivity;
import com.veltatix.plane.v.MainActivity;

public class OpenMainClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public OpenMainClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(MainActivity.class, true);
    }
}
