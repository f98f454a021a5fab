package app.network.loan;

import android.util.Pair;

import app.dialog.ValueListener;
import io.reactivex.functions.Consumer;

public class AccountListSuccessConsumer implements Consumer {

    public final ValueListener callback;

    public AccountListSuccessConsumer(LoanRepository loanRepository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        Pair data = (Pair) o;
        callback.onResult(data);
    }
}
