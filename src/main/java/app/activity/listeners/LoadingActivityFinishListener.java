package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.account.AccountInfoActivity;

public class LoadingActivityFinishListener implements View.OnClickListener {

    public final AccountInfoActivity activity;

    public LoadingActivityFinishListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
