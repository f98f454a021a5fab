/*
 * Success consumer for loadPendingItems. It casts the emitted value to List and passes it
 * unchanged to the listener's onResult.
 */
package app.network.loan;

import app.dialog.ValueListener;

import java.util.List;
import io.reactivex.functions.Consumer;

public class ActListSuccessConsumer implements Consumer {
    public final ValueListener callback;

    public ActListSuccessConsumer(LoanRepository repository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        List data = (List) o;
        callback.onResult(data);
    }
}
