/*
 * Revalidates the login form after each edit by sending the current username and password text to
 * the view model's loginDataChanged. It reads both fields rather than just the edited text, so one
 * watcher instance can serve both fields.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.veltatix.plane.v.dl.ui.login.MyOmeseActivity;

public class LoginTextWatcher implements TextWatcher {

    public final MyOmeseActivity activity;
    public final EditText usernameField;
    public final EditText passwordField;

    public LoginTextWatcher(MyOmeseActivity activity, EditText usernameField, EditText passwordField) {
        this.activity = activity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        MyOmeseActivity.getViewModel(activity).loginDataChanged(usernameField.getText().toString(), passwordField.getText().toString());
    }
}
