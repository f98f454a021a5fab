/*
 * Builds LoginViewModel instances for the ViewModelProvider. A requested class is accepted when it
 * is LoginViewModel or a supertype of it. Each accepted request creates a LoginRepository and
 * stores it in the shared LoginRepositoryHolder only if that holder is still null. The holder is
 * then passed to the new view model. Any other class throws an IllegalArgumentException.
 */
package app.login.ui;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import app.promo.XorStrings;
import app.login.data.LoginRepository;
import app.login.data.LoginRepositoryHolder;

import com.veltatix.plane.v.dl.ui.login.LoginViewModel;

@SuppressWarnings("all")
/**
 * ViewModel provider factory to instantiate LoginViewModel.
 * Required given LoginViewModel has a non-empty constructor
 */
 public class LoginViewModelFactory implements ViewModelProvider.Factory {

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            LoginRepository repository = new LoginRepository();
            if(LoginRepositoryHolder.instance == null){
                LoginRepositoryHolder.instance = new LoginRepositoryHolder(repository);
            }

            return (T) new LoginViewModel(LoginRepositoryHolder.instance);
        }
        throw new IllegalArgumentException(XorStrings.decrypt(""));
    }
}
