package app.network.loan;

import app.dialog.ValueListener;

import com.veltatix.plane.bean.WorkProofFlags;

public class ZwDhSuccessConsumer implements d.a.d.f_2 {
    public final ValueListener callback;

    public ZwDhSuccessConsumer(LoanRepository repository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        WorkProofFlags profileDetail = (WorkProofFlags) o;
        callback.onResult(profileDetail);
    }
}
