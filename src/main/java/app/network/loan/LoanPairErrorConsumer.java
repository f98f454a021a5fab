/*
 * Error consumer for loadLoanWithProfile. The single error that ends the zip, from either request,
 * is passed with the listener to the repository's handleError.
 */
package app.network.loan;

import app.dialog.ValueListener;
import io.reactivex.functions.Consumer;

public class LoanPairErrorConsumer implements Consumer {

    public final LoanRepository repository;
    public final ValueListener callback;

    public LoanPairErrorConsumer(LoanRepository repository, ValueListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        Throwable error = (Throwable) throwable;
        repository.handleError(error, callback);
    }
}
