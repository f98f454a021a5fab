/*
 * RxJava success consumer that casts each emitted item to a List and delivers it unchanged to the
 * stored ValueListener through onResult.
 */
package app.data.remote;

import app.dialog.ValueListener;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ListNotifier implements Consumer {

    public final ValueListener listener;

    public ListNotifier(AccountRepository accountRepository, ValueListener valueListener) {
        this.listener = valueListener;
    }

    public void accept(Object obj) throws Exception {
        this.listener.onResult((List) obj);
    }
}
