package app.network.loan;

import android.util.Pair;

import app.dialog.ValueListener;

public class ListTcSuccessConsumer implements d.a.d.f_2 {

    public final ValueListener callback;

    public ListTcSuccessConsumer(LoanRepository loanRepository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        Pair data = (Pair) o;
        callback.onResult(data);
    }
}
