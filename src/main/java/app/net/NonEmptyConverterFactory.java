/*
 * Retrofit converter factory that, for every response type, wraps whichever converter comes after
 * it in NonEmptyBodyConverter so empty bodies are rejected first.
 */
package app.net;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NonEmptyConverterFactory extends Converter.Factory {
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory itself, so the wrapped converter is the
        // next registered one, such as Gson's.
        return new NonEmptyBodyConverter(this, retrofit.nextResponseBodyConverter(this, type, annotationArr));
    }
}
