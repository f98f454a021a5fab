/*
 * Success consumer for LoanRepository.loadAccount. It casts the emitted value to RepaymentDetail
 * and passes it to the listener's onResult; the repository argument is not kept.
 */
package app.network.loan;

import app.dialog.ValueListener;

import com.veltatix.plane.bean.RepaymentDetail;
import io.reactivex.functions.Consumer;

public class AccountSuccessConsumer implements Consumer {

    public final ValueListener callback;

    public AccountSuccessConsumer(LoanRepository repository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        RepaymentDetail data = (RepaymentDetail) o;
        callback.onResult(data);
    }
}
