package app.data.remote;

import app.dialog.ValueListener;
import d.a.d.f_2;

import java.util.List;

public class ListNotifier implements f_2 {

    public final ValueListener listener;

    public ListNotifier(AccountRepository accountRepository, ValueListener valueListener) {
        this.listener = valueListener;
    }

    public void accept(Object obj) throws Exception {
        this.listener.onResult((List) obj);
    }
}
