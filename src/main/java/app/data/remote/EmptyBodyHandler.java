package app.data.remote;

import app.promo.XorStrings;
import app.util2.Logger;
import d.a.d.f_2;
import e.Q;

public class EmptyBodyHandler implements f_2 {
    public EmptyBodyHandler(AccountRepository accountRepository) {
    }

    public void accept(Object obj) throws Exception {
        Q body = (Q) obj;
        Logger.debug(XorStrings.decode(""), XorStrings.decode(""));
    }
}
