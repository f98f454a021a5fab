package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.account.MenuActivity;

public class DetailActivityFinishListener implements View.OnClickListener {
    public final MenuActivity activity;

    public DetailActivityFinishListener(MenuActivity accountDetailActivity) {
        this.activity = accountDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
