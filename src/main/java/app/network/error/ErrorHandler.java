/*
 * Turns any failure from a network call into one callback on a ValueListener. One kind of
 * NullPointerException becomes onResult with null, and everything else becomes onFailure with a
 * key and a user-facing message. Lookup failures pass their own key and message through, DNS and
 * socket failures get fixed translated texts, and HTTP errors take their message from a JSON body
 * parsed into ServerError. An HTTP 401 also posts a ReLoginEvent before the failure callback runs.
 */
package app.network.error;

import app.helper.DialogHelper;

import android.text.TextUtils;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.listeners.ReLoginEvent;
import app.strings.LookupException;
import app.strings.Strings;
import app.util2.GsonHolder;
import app.util2.Logger;

import com.veltatix.plane.bean.ServerError;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ErrorHandler {

    /**
     * Each path through this method ends in exactly one call on callback, either onResult or
     * onFailure, never both.
     */
    public void handleError(Throwable throwable, final ValueListener<?> callback) {
        // this NullPointerException is reported as an empty result
        if (throwable instanceof NullPointerException && throwable.getMessage() != null
                && throwable.getMessage().contains(XorStrings.decrypt(""))) {
            callback.onResult(null);
            return;
        }
        throwable.printStackTrace();
        String key;
        String message;
        if (throwable instanceof LookupException) {
            LookupException lookup = (LookupException) throwable;
            key = lookup.key;
            message = lookup.message;
        } else if (throwable instanceof UnknownHostException) {
            LookupException lookup = new LookupException(XorStrings.decrypt(""), Strings.translate(XorStrings.decrypt("")));
            key = lookup.key;
            message = lookup.message;
        } else if (throwable instanceof ConnectException || throwable instanceof SocketTimeoutException || throwable instanceof SocketException) {
            LookupException lookup = new LookupException(XorStrings.decrypt(""), Strings.translate(XorStrings.decrypt("")));
            key = lookup.key;
            message = lookup.message;
        } else if (throwable instanceof HttpException) {
            HttpException exception = ((HttpException) throwable);

            ServerError error = null;
            // Any failure in this block, such as a null error body, an unreadable stream or
            // malformed JSON, is swallowed. It leaves error null, so the translated fallback
            // message is used.
            try {
                String errorBody = exception.response().errorBody().string();
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + errorBody);
                error = GsonHolder.gson.fromJson(errorBody, ServerError.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
            LookupException lookup = new LookupException();
            lookup.key = XorStrings.decrypt("");
            key = lookup.key;
            if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                message = error.getMessage();
            } else {
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                message = Strings.translate(XorStrings.decrypt(""));
            }
            // The re-login event is posted in addition to the onFailure call below, not instead of
            // it.
            if (exception.code() == 401) {
                DialogHelper.getDefault().post(new ReLoginEvent());
            }
        } else {
            Logger.error(XorStrings.decrypt(""), XorStrings.decrypt(""));
            throwable.printStackTrace();
            LookupException lookup = new LookupException(XorStrings.decrypt(""), Strings.translate(XorStrings.decrypt("")));
            key = lookup.key;
            message = lookup.message;
        }
        callback.onFailure(key, message);
    }
}
