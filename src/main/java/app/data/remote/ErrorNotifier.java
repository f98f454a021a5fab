package app.data.remote;

import app.dialog.ValueListener;
import d.a.d.f_2;

public class ErrorNotifier implements f_2 {

    public final AccountRepository repository;

    public final ValueListener listener;

    public ErrorNotifier(AccountRepository accountRepository, ValueListener valueListener) {
        this.repository = accountRepository;
        this.listener = valueListener;
    }

    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        this.repository.handleError(th, this.listener);
    }
}
