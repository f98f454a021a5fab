/*
 * RxJava error consumer that casts each emitted item to a Throwable and passes it, together with
 * the stored listener, to AccountRepository.handleError, so all handling of the failure happens in
 * the repository.
 */
package app.data.remote;

import app.dialog.ValueListener;
import io.reactivex.functions.Consumer;

public class ErrorNotifier implements Consumer {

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
