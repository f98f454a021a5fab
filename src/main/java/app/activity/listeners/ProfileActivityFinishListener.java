package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.account.DescriptionActivity;

public class ProfileActivityFinishListener implements View.OnClickListener {

    public final DescriptionActivity activity;

    public ProfileActivityFinishListener(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
