/*
 * Outcome of a login attempt. The Integer constructor sets only the error resource id, and the
 * LoggedInUserView constructor sets only the success view, so the other field stays null.
 */
package app.login.ui;

import android.support.annotation.Nullable;

/**
 * Authentication result : success (user details) or error message.
 */
public class LoginResult {
    @Nullable
    public LoggedInUserView success;
    @Nullable
    public Integer error;

    public LoginResult(@Nullable Integer error) {
        this.error = error;
    }

    @Nullable
    public Integer getError() {
        return error;
    }

    @Nullable
    public LoggedInUserView getSuccess() {
        return success;
    }

     public LoginResult(@Nullable LoggedInUserView success) {
        this.success = success;
    }
}
