package app.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The Google account the app is signed in with. Nothing in the app signs in with Google, so there is none.
 */
public final class SignInPrefs {
    public static SignInPrefs instance;
    public final Context context;
    public GoogleSignInAccount account;

    public SignInPrefs(Context context) {
        this.context = context;
    }

    public static synchronized SignInPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SignInPrefs(context.getApplicationContext());
        }
        return instance;
    }

    public GoogleSignInAccount getAccount() {
        return this.account;
    }
}
