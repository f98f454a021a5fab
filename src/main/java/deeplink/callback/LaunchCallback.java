package deeplink.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import deeplink.core.Launcher;

/**
 * Keeps the link of an incoming intent in the default preferences of the activity's application.
 */
public class LaunchCallback {
    public final Activity activity;

    public LaunchCallback(Activity activity) {
        this.activity = activity;
    }

    public void onLaunch(Intent incoming) {
        Uri link = incoming.getData();
        if (link != null) {
            PreferenceManager.getDefaultSharedPreferences(this.activity).edit()
                    .putString(Launcher.LINK_KEY, link.toString()).apply();
        }
    }
}
