/*
 * Wraps another Retrofit response converter so that a body whose declared length is zero fails
 * with NullPointerException instead of reaching the wrapped converter.
 */
package app.net;

import app.promo.XorStrings;
import app.util2.Logger;
import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public class NonEmptyBodyConverter implements Converter<ResponseBody, Object> {
    public final Converter<ResponseBody, Object> delegate;

    public NonEmptyBodyConverter(NonEmptyConverterFactory nonEmptyConverterFactory, Converter<ResponseBody, Object> converter) {
        this.delegate = converter;
    }

    public Object convert(ResponseBody body) throws IOException {
        // Only a length of exactly 0 is rejected; -1, which means unknown length, passes through
        // to the delegate.
        if (body.contentLength() != 0) {
            Logger.debug(XorStrings.decode(""), XorStrings.decode(""));
            return this.delegate.convert(body);
        }
        Logger.debug(XorStrings.decode(""), XorStrings.decode(""));
        throw new NullPointerException(XorStrings.decode(""));
    }
}
