package app.network.loan;

import app.dialog.ValueListener;

import com.veltatix.plane.bean.RepaymentDetail;

public class TcSuccessConsumer implements d.a.d.f_2 {

    public final ValueListener callback;

    public TcSuccessConsumer(LoanRepository repository, ValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        RepaymentDetail data = (RepaymentDetail) o;
        callback.onResult(data);
    }
}
