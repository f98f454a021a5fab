/*
 * Holds one LoginRepository. The static instance is shared and is set by LoginViewModelFactory
 * when it is null.
 */
package app.login.data;

public class LoginRepositoryHolder {
    public static volatile LoginRepositoryHolder instance;

    public LoginRepository repository;

    public LoginRepositoryHolder(LoginRepository repository) {
        this.repository = repository;
    }
}
