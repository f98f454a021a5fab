package app.net;

import app.promo.XorStrings;
import app.util2.Logger;
import e.Q;

import java.io.IOException;

import retrofit2.Converter;

public class NonEmptyBodyConverter implements Converter<Q, Object> {
    public final Converter<Q, Object> delegate;

    public NonEmptyBodyConverter(NonEmptyConverterFactory nonEmptyConverterFactory, Converter<Q, Object> converter) {
        this.delegate = converter;
    }

    public Object convert(Q body) throws IOException {
        if (body.contentLength() != 0) {
            Logger.debug(XorStrings.decode(""), XorStrings.decode(""));
            return this.delegate.convert(body);
        }
        Logger.debug(XorStrings.decode(""), XorStrings.decode(""));
        throw new NullPointerException(XorStrings.decode(""));
    }
}
