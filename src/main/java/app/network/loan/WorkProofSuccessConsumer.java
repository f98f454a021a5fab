/*
 * Success consumer for loadProfileDetail. It casts the emitted value to WorkProofFlags and passes
 * it to onResult; the repository argument is not kept.
 */
package app.network.loan;

import app.dialog.ValueListener;

import com.veltatix.plane.bean.WorkProofFlags;
import io.reactivex.functions.Consumer;

public class WorkProofSuccessConsumer implements Consumer {
    public final ValueListener callback;

    public WorkProofSuccessConsumer(LoanRepository repository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        WorkProofFlags profileDetail = (WorkProofFlags) o;
        callback.onResult(profileDetail);
    }
}
