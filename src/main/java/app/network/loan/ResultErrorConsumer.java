package app.network.loan;

import app.dialog.ValueListener;

public class ResultErrorConsumer implements d.a.d.f_2 {
    public final LoanRepository repository;
    public final ValueListener callback;

    public ResultErrorConsumer(LoanRepository repository, ValueListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        repository.handleError(throwable, callback);
    }
}
