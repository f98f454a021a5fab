/*
 * Success consumer for createLoanApp. It casts the emitted value to ResponseBody and passes it
 * unread to onResult, leaving the reading to the listener.
 */
package app.network.loan;

import app.dialog.ValueListener;

import okhttp3.ResponseBody;
import io.reactivex.functions.Consumer;

public class AppIdSuccessConsumer implements Consumer {
    public final ValueListener callback;

    public AppIdSuccessConsumer(LoanRepository loanRepository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResponseBody data = (ResponseBody) o;
        callback.onResult(data);
    }
}
