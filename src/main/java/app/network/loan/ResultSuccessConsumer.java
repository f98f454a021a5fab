package app.network.loan;

import app.dialog.ValueListener;

import e.Q;

public class ResultSuccessConsumer implements d.a.d.f_2 {
    public final ValueListener callback;

    public ResultSuccessConsumer(LoanRepository repository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        Q data = (Q) o;
        callback.onResult(data);
    }
}
