package app.data.remote;

import app.promo.XorStrings;
import app.util2.Logger;
import d.a.d.f_2;

public class StackTraceTracer implements f_2 {
    public StackTraceTracer(AccountRepository accountRepository) {
    }

    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
        Logger.debug(XorStrings.decode(""), XorStrings.decode(""));
    }
}
