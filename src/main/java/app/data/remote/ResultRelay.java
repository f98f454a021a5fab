package app.data.remote;

import app.dialog.ValueListener;
import com.veltatix.plane.bean.LoanInfo;
import d.a.d.f_2;

public class ResultRelay implements f_2 {

    public final ValueListener listener;

    public ResultRelay(AccountRepository accountRepository, ValueListener valueListener) {
        this.listener = valueListener;
    }

    public void accept(Object obj) throws Exception {
        this.listener.onResult((LoanInfo) obj);
    }
}
