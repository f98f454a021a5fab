/*
 * Starts a login with the current username and password text when the keyboard's Done action fires
 * on the attached field. Any other action id does nothing. Unlike LoginClickListener, it does not
 * show the progress bar.
 */
package app.login.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.veltatix.plane.v.dl.ui.login.MyOmeseActivity;

//登陆编辑器输入动作监听
public class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final MyOmeseActivity activity;
    public final EditText usernameField;
    public final EditText passwordField;

    public LoginEditorActionListener(MyOmeseActivity activity, EditText usernameField, EditText passwordField) {
        this.activity = activity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            MyOmeseActivity.getViewModel(activity)
                    .login(usernameField.getText().toString(),
                            passwordField.getText().toString());
        }
        // Returning false reports the action as not consumed, so the system's default handling for
        // it still runs.
        return false;
    }
}
