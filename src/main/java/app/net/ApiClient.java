package app.net;

import android.text.TextUtils;

import app.promo.XorStrings;
import app.service3.AuthInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import e.G;

import java.util.concurrent.TimeUnit;

import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public G client;
    public Gson gson;
    public RxJava2CallAdapterFactory callAdapterFactory;
    public GsonConverterFactory converterFactory;

    static {
        XorStrings.decode("");
    }

    private static class InstanceHolder {
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public ApiClient() {
        e.a.a_2 loggingInterceptor = new e.a.a_2();
        e.a.a_2.a_3 level = e.a.a_2.a_3.a;
        if (level != null) {
            loggingInterceptor.c_4 = level;
            CacheControlInterceptor cacheControlInterceptor = new CacheControlInterceptor(this);
            G.a_2 builder = new G.a_2();
            builder.a(new CommonHeadersInterceptor());
            builder.a(new AuthInterceptor());
            builder.a(cacheControlInterceptor);
            builder.a(loggingInterceptor);
            builder.w = false;
            builder.a(15L, TimeUnit.SECONDS);
            builder.b(15L, TimeUnit.SECONDS);
            this.client = builder.a();
            this.gson = new GsonBuilder().setDateFormat(XorStrings.decode("")).create();
            this.callAdapterFactory = RxJava2CallAdapterFactory.create();
            this.converterFactory = GsonConverterFactory.create(this.gson);
            return;
        }
        throw new NullPointerException(XorStrings.decode(""));
    }

    public static synchronized <T> T createService(Class<T> cls, String baseUrl) {
        ApiClient apiClient = InstanceHolder.INSTANCE;
        if (cls == null || TextUtils.isEmpty(baseUrl)) {
            throw new RuntimeException(XorStrings.decode(""));
        }
        return new Retrofit.Builder(Platform.PLATFORM).baseUrl(baseUrl).addCallAdapterFactory(apiClient.callAdapterFactory).addConverterFactory(new NonEmptyConverterFactory()).addConverterFactory(apiClient.converterFactory).client(apiClient.client).build().create(cls);
    }
}
