/*
 * Error consumer for loadProfileDetail. It casts the emitted value to Throwable and hands it to
 * the repository's handleError with the listener passed in at construction.
 */
package app.network.loan;

import app.dialog.ValueListener;
import io.reactivex.functions.Consumer;

public class WorkProofErrorConsumer implements Consumer {

    public final LoanRepository repository;
    public final ValueListener callback;

    public WorkProofErrorConsumer(LoanRepository repository, ValueListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        repository.handleError(throwable, callback);
    }
}
