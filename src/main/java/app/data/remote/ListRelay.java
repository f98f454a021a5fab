package app.data.remote;

import app.dialog.ValueListener;
import d.a.d.f_2;

import java.util.List;

public class ListRelay implements f_2 {

    public final ValueListener listener;

    public ListRelay(AccountRepository accountRepository, ValueListener valueListener) {
        this.listener = valueListener;
    }

    public void accept(Object obj) throws Exception {
        this.listener.onResult((List) obj);
    }
}
