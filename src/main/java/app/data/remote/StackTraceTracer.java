/*
 * RxJava error consumer that prints the emitted Throwable's stack trace to standard error, then
 * writes a single debug log entry.
 */
package app.data.remote;

import app.promo.XorStrings;
import app.util2.Logger;
import io.reactivex.functions.Consumer;

public class StackTraceTracer implements Consumer {
    public StackTraceTracer(AccountRepository accountRepository) {
    }

    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
        Logger.debug(XorStrings.decode(""), XorStrings.decode(""));
    }
}
