package app.network.loan;

import app.dialog.ValueListener;

import e.Q;

public class AppSuccessConsumer implements d.a.d.f_2 {
    public final ValueListener callback;

    public AppSuccessConsumer(LoanRepository repository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        Q data = (Q) o;
        callback.onResult(data);
    }
}
