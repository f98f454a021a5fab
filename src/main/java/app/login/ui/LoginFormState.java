/*
 * Holds the result of validating the login form. The error constructor stores nullable string
 * resource ids for each field and always marks the data invalid. The boolean constructor clears
 * both errors and sets validity directly.
 */
package app.login.ui;

import android.support.annotation.Nullable;

/**
 * Data validation state of the login form.
 */
public class LoginFormState {
    @Nullable
    public Integer usernameError;
    @Nullable
    public Integer passwordError;
    public boolean isDataValid;

     // 用户名或密码是否有效
     public LoginFormState(@Nullable Integer usernameError, @Nullable Integer passwordError) {
        this.usernameError = usernameError;
        this.passwordError = passwordError;
        this.isDataValid = false;
    }

    @Nullable
    public Integer getPasswordError() {
        return passwordError;
    }

    @Nullable
    public Integer getUsernameError() {
        return usernameError;
    }

     // 用户信息是否有效
    public LoginFormState(boolean isDataValid) {
        this.usernameError = null;
        this.passwordError = null;
        this.isDataValid = isDataValid;
    }
}
