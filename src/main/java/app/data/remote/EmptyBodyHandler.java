/*
 * RxJava consumer that casts each emitted item to an okhttp3 ResponseBody and writes one debug log
 * entry without reading the body's content.
 */
package app.data.remote;

import app.promo.XorStrings;
import app.util2.Logger;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

public class EmptyBodyHandler implements Consumer {
    public EmptyBodyHandler(AccountRepository accountRepository) {
    }

    public void accept(Object obj) throws Exception {
        ResponseBody body = (ResponseBody) obj;
        Logger.debug(XorStrings.decode(""), XorStrings.decode(""));
    }
}
