package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.account.HelpActivity;

public class SettingsActivityFinishListener implements View.OnClickListener {

    public final HelpActivity activity;

    public SettingsActivityFinishListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
