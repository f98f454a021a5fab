/*
 * Login button handler. It makes the progress bar visible, then passes the current username and
 * password text to the login call of the activity's view model. The bar is shown before the call
 * so it is up while the login runs.
 */
package app.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.veltatix.plane.v.dl.ui.login.MyOmeseActivity;

//登陆按钮监听
public class LoginClickListener implements View.OnClickListener {

    public final MyOmeseActivity activity;
    public final ProgressBar loadingBar;
    public final EditText usernameField;
    public final EditText passwordField;


    public LoginClickListener(MyOmeseActivity activity, ProgressBar loadingBar, EditText usernameField, EditText passwordField) {
        this.activity = activity;
        this.loadingBar = loadingBar;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        loadingBar.setVisibility(View.VISIBLE);
        MyOmeseActivity.getViewModel(activity).login(usernameField.getText().toString(),passwordField.getText().toString());
    }

}
