package deeplink.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import deeplink.callback.LaunchCallback;

/**
 * Takes the intent a deep-link activity was opened with and hands it on to a {@link LaunchCallback}, at once (the
 * activity finishes right after).
 */
public final class Launcher {
    /** Default-preferences key under which the last incoming link is kept. */
    public static final String LINK_KEY = "deeplink.link";
    /** The application context, once a link has come in. */
    public static Context context;

    public static Intent launch(Activity activity, LaunchCallback callback) {
        context = activity.getApplicationContext();
        Intent incoming = activity.getIntent();
        callback.onLaunch(incoming);
        return incoming;
    }
}
