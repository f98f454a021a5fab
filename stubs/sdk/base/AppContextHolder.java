package sdk.base;

import android.content.Context;

/**
 * Stand-in for an unidentified SDK that the app sets up once the account is active (app.listeners.ActivationHandler):
 * the Context the SDK was given. Nothing in the app gives it one, so the setup never runs.
 */
public class AppContextHolder {

    public static Context context;
}
