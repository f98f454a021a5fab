/*
 * Holds one shared OkHttp client, Gson instance and Retrofit factories, and builds Retrofit
 * service proxies on top of them. The holder class creates the single ApiClient lazily, the first
 * time createService touches it. Each createService call builds a fresh Retrofit over the shared
 * client and returns a proxy for the given interface.
 */
package app.net;

import android.text.TextUtils;

import app.promo.XorStrings;
import app.service3.AuthInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    public OkHttpClient client;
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
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        if (level != null) {
            loggingInterceptor.setLevel(level);
            CacheControlInterceptor cacheControlInterceptor = new CacheControlInterceptor(this);
            // OkHttp runs application interceptors in the order they are added, so the logging
            // interceptor sees the headers set by the three before it; at level NONE it prints
            // nothing.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new CommonHeadersInterceptor());
            builder.addInterceptor(new AuthInterceptor());
            builder.addInterceptor(cacheControlInterceptor);
            builder.addInterceptor(loggingInterceptor);
            // Connection failures are not retried silently, so they reach the caller's error path.
            builder.retryOnConnectionFailure(false);
            builder.connectTimeout(15L, TimeUnit.SECONDS);
            builder.readTimeout(15L, TimeUnit.SECONDS);
            this.client = builder.build();
            // The converter factory wraps this same Gson, so its date format applies to every
            // parsed response.
            this.gson = new GsonBuilder().setDateFormat(XorStrings.decode("")).create();
            this.callAdapterFactory = RxJava2CallAdapterFactory.create();
            this.converterFactory = GsonConverterFactory.create(this.gson);
            return;
        }
        throw new NullPointerException(XorStrings.decode(""));
    }

    /**
     * The first call loads InstanceHolder, which constructs the ApiClient once; a null class or a
     * null or empty base URL throws before anything is built.
     */
    public static synchronized <T> T createService(Class<T> cls, String baseUrl) {
        ApiClient apiClient = InstanceHolder.INSTANCE;
        if (cls == null || TextUtils.isEmpty(baseUrl)) {
            throw new RuntimeException(XorStrings.decode(""));
        }
        // The non-empty factory goes in before Gson, so Retrofit asks it first; it delegates to
        // the next factory, which here is Gson. No Retrofit instance is cached between calls.
        return new Retrofit.Builder().baseUrl(baseUrl).addCallAdapterFactory(apiClient.callAdapterFactory).addConverterFactory(new NonEmptyConverterFactory()).addConverterFactory(apiClient.converterFactory).client(apiClient.client).build().create(cls);
    }
}
