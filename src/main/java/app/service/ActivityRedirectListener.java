package app.service;

import android.app.Activity;
import android.content.Intent;

/**
 * Redirects from an activity by starting the intent for a result.
 */
public final class ActivityRedirectListener extends RedirectDialogListener {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityRedirectListener(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void launch() {
        this.activity.startActivityForResult(this.intent, this.requestCode);
    }
}
