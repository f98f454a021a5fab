/*
 * RxJava success consumer that casts each emitted item to InviteInfo and hands it straight to the
 * stored ValueListener through onResult.
 */
package app.data.remote;

import app.dialog.ValueListener;
import com.veltatix.plane.bean.InviteInfo;
import io.reactivex.functions.Consumer;

public class BeanRelay implements Consumer {

    public final ValueListener listener;

    public BeanRelay(AccountRepository accountRepository, ValueListener valueListener) {
        this.listener = valueListener;
    }

    public void accept(Object obj) throws Exception {
        this.listener.onResult((InviteInfo) obj);
    }
}
