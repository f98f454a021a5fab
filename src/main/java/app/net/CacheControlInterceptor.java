package app.net;

import app.promo.XorStrings;
import app.util.log.LogUtils;
import e.C;
import e.J;
import e.O;

import java.io.IOException;

public class CacheControlInterceptor implements C {
    public CacheControlInterceptor(ApiClient apiClient) {
    }

    public O intercept(C.a_2 chain) throws IOException {
        J.a_2 builder = chain.request().b();
        e.e_2 cacheControl = e.e_2.a;
        String value = cacheControl.n;
        // The header value is built once and cached on the shared instance
        if (value == null) {
            StringBuilder sb = new StringBuilder();
            if (cacheControl.b) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.c_4) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.d != -1) {
                sb.append(XorStrings.decode(""));
                LogUtils.appendIntLocalized(sb, cacheControl.d, "");
            }
            if (cacheControl.e != -1) {
                sb.append(XorStrings.decode(""));
                LogUtils.appendIntLocalized(sb, cacheControl.e, "");
            }
            if (cacheControl.f) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.g) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.h) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.i != -1) {
                sb.append(XorStrings.decode(""));
                LogUtils.appendIntLocalized(sb, cacheControl.i, "");
            }
            if (cacheControl.j != -1) {
                sb.append(XorStrings.decode(""));
                LogUtils.appendIntLocalized(sb, cacheControl.j, "");
            }
            if (cacheControl.k) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.l) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.m) {
                sb.append(XorStrings.decode(""));
            }
            if (sb.length() == 0) {
                value = "";
            } else {
                sb.delete(sb.length() - 2, sb.length());
                value = sb.toString();
            }
            cacheControl.n = value;
        }
        if (value.isEmpty()) {
            builder.c_4.b(XorStrings.decode(""));
        } else {
            builder.a(XorStrings.decode(""), value);
        }
        J.a_2 nextBuilder = builder.a().b();
        nextBuilder.c_4.a(XorStrings.decode(""), XorStrings.decode(""));
        return chain.proceed(nextBuilder.a());
    }
}
