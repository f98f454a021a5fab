/*
 * Login screen that connects a username field, a password field, a login button and a progress bar
 * to LoginViewModel. onCreate gets the view model from ViewModelProvider with a
 * LoginViewModelFactory, then observes its form state and login result. It attaches one shared
 * text watcher to both fields, an editor-action listener to the password field and a click
 * listener to the button. The public static helpers let those listener and observer classes show
 * toasts, report a successful login and reach the view model.
 */
package com.veltatix.plane.v.dl.ui.login;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.promo.XorStrings;
import app.login.ui.LoggedInUserView;
import app.login.ui.LoginClickListener;
import app.login.ui.LoginEditorActionListener;
import app.login.ui.LoginFormObserver;
import app.login.ui.LoginResultObserver;
import app.login.ui.LoginTextWatcher;
import app.login.ui.LoginViewModelFactory;

import cn.veltatix.plane.org.R;

public class MyOmeseActivity extends AppCompatActivity {

    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);

        LoginViewModelFactory factory = new LoginViewModelFactory();
        // With no Application the view model cannot be created, so onCreate stops with an
        // IllegalStateException instead of going on to register observers on a null view model.
        if (getApplication() != null) {
            viewModel = new ViewModelProvider(getViewModelStore(), factory).get(LoginViewModel.class);
        } else {
            throw new IllegalStateException(XorStrings.decrypt("MgoMG1ANAhoMHQwNEF8KEw8CBgAXHVAFEk4LBBFZEBUYQQ8RHwQaARUIQRoKSyQJGRwFAg8RAgoXR1A1DhtFCAQXTgRMEwsUHgAKHVA6CAsSJgodDBxMAwsDBBccSR8CIhwAChEcSRMNDQJL"));
        }

        final EditText usernameEditText = findViewById(R.id.ql);
        final EditText passwordEditText = findViewById(R.id.jq);
        final Button loginButton = findViewById(R.id.h1);
        final ProgressBar loadingProgressBar = findViewById(R.id.h0);

        // The observers are tied to this activity's lifecycle, so LiveData delivers updates only
        // while the activity is started and removes the observers when it is destroyed.
        viewModel.getLoginFormState().observe(this, new LoginFormObserver(this, loginButton, usernameEditText, passwordEditText));
        viewModel.getLoginResult().observe(this, new LoginResultObserver(this, loadingProgressBar));

        // A single watcher instance, built with both fields, is added to each of them.
        TextWatcher afterTextChangedListener = new LoginTextWatcher(this, usernameEditText, passwordEditText);
        usernameEditText.addTextChangedListener(afterTextChangedListener);
        passwordEditText.addTextChangedListener(afterTextChangedListener);
        passwordEditText.setOnEditorActionListener(new LoginEditorActionListener(this, usernameEditText, passwordEditText));
        loginButton.setOnClickListener(new LoginClickListener(this, loadingProgressBar, usernameEditText, passwordEditText));
    }

    public static void showToast(MyOmeseActivity activity, Integer id) {
        // The Integer is unboxed for the resource-id overload of makeText, so a null id throws
        // NullPointerException.
        Toast.makeText(activity.getApplicationContext(), id, Toast.LENGTH_SHORT).show();
    }

    public static void handleLoginResult(MyOmeseActivity activity, LoggedInUserView model) {
        activity.showWelcome(model);
    }

    public final void showWelcome(LoggedInUserView model) {
        // The greeting resource and the display name are joined directly, with nothing added
        // between them.
        String welcome = getString(R.string.oe) + model.displayName;
        Toast.makeText(getApplicationContext(), welcome, Toast.LENGTH_LONG).show();
    }

    public static LoginViewModel getViewModel(MyOmeseActivity activity) {
        return activity.viewModel;
    }
}
