/*
 * Holds the login form's validity and the login outcome as LiveData for an activity to observe.
 * loginDataChanged checks the username first and the password second, then posts one
 * LoginFormState. login calls the repository directly and posts a LoginResult with either the
 * display name or an error resource. Both methods use setValue, so they must be called on the main
 * thread.
 */
package com.veltatix.plane.v.dl.ui.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Patterns;

import app.promo.XorStrings;
import app.login.data.LoginRepositoryHolder;
import app.login.data.Result;
import app.login.data.model.LoggedInUser;
import app.login.ui.LoggedInUserView;
import app.login.ui.LoginFormState;
import app.login.ui.LoginResult;

import cn.veltatix.plane.org.R;

public class LoginViewModel extends ViewModel {

    public MutableLiveData<LoginFormState> loginFormState = new MutableLiveData<>();
    public MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();
    public LoginRepositoryHolder repository;

    public LoginViewModel(LoginRepositoryHolder repository) {
        this.repository = repository;
    }

    public LiveData<LoginFormState> getLoginFormState() {
        return loginFormState;
    }

    public LiveData<LoginResult> getLoginResult() {
        return loginResult;
    }

    public void login(String username, String password) {
        Result<LoggedInUser> result = repository.repository.login(username, password);

        if (result instanceof Result.Success) {
            LoggedInUser data = ((Result.Success<LoggedInUser>) result).data;
            loginResult.setValue(new LoginResult(new LoggedInUserView(data.displayName)));
        } else {
            loginResult.setValue(new LoginResult(R.string.g0));
        }
    }

    public void loginDataChanged(String username, String password) {
        boolean usernameInvalid = false;
        if (username == null) {
            usernameInvalid = true;
        } else if (username.contains(XorStrings.decrypt("Kw=="))) {
            usernameInvalid = !Patterns.EMAIL_ADDRESS.matcher(username).matches();
        } else {
            usernameInvalid = username.trim().isEmpty();
        }

        // A username error takes priority; the password is checked only once the username passes.
        if (usernameInvalid) {
            loginFormState.setValue(new LoginFormState(R.string.fu, null));
        } else if (password == null || !(password.trim().length() > 5)) {
            loginFormState.setValue(new LoginFormState(null, R.string.ft));
        } else {
            loginFormState.setValue(new LoginFormState(true));
        }
    }
}
