/*
 * Applies each LoginFormState from the view model to the form. The login button is enabled only
 * when the state marks the data valid. Each field gets an error message looked up from its string
 * resource id when one is set.
 */
package app.login.ui;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import com.veltatix.plane.v.dl.ui.login.MyOmeseActivity;

public class LoginFormObserver implements Observer {
    public final MyOmeseActivity activity;
    public final Button loginButton;
    public final EditText usernameField;
    public final EditText passwordField;

    public LoginFormObserver(MyOmeseActivity activity, Button loginButton, EditText usernameField, EditText passwordField) {
        this.activity = activity;
        this.loginButton = loginButton;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        LoginFormState loginFormState = (LoginFormState) o;
        // A null emission leaves the button and both fields untouched.
        if (loginFormState == null) {
            return;
        }
        loginButton.setEnabled(loginFormState.isDataValid);
        // A null id skips the call, so an error already set on the field stays as it is.
        if (loginFormState.getUsernameError() != null) {
            usernameField.setError(activity.getString(loginFormState.getUsernameError()));
        }
        if (loginFormState.getPasswordError() != null) {
            passwordField.setError(activity.getString(loginFormState.getPasswordError()));
        }
    }
}
