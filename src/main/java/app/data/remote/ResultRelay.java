/*
 * RxJava success consumer that casts each emitted item to LoanInfo and delivers it directly to the
 * stored ValueListener through onResult.
 */
package app.data.remote;

import app.dialog.ValueListener;
import com.veltatix.plane.bean.LoanInfo;
import io.reactivex.functions.Consumer;

public class ResultRelay implements Consumer {

    public final ValueListener listener;

    public ResultRelay(AccountRepository accountRepository, ValueListener valueListener) {
        this.listener = valueListener;
    }

    public void accept(Object obj) throws Exception {
        this.listener.onResult((LoanInfo) obj);
    }
}
