package app.network.loan;

import app.dialog.ValueListener;

import java.util.List;

public class ListSuccessConsumer implements d.a.d.f_2 {

    public final ValueListener callback;

    public ListSuccessConsumer(LoanRepository repository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        List data = (List) o;
        callback.onResult(data);
    }
}
