/*
 * Click handler that closes the menu screen by finishing the activity given at construction,
 * whichever view was clicked.
 */
package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.account.MenuActivity;

public class MenuCloseListener implements View.OnClickListener {
    public final MenuActivity activity;

    public MenuCloseListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
