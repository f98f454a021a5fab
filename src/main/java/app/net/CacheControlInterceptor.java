/*
 * Builds the header text for CacheControl.FORCE_NETWORK by hand and sets one request header to it.
 * It appends a fragment for each directive that is set, trims the tail, and removes that header if
 * nothing was set. Before passing the request on, it appends one more fixed header.
 */
package app.net;

import app.promo.XorStrings;
import app.util.log.LogUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import okhttp3.CacheControl;

public class CacheControlInterceptor implements Interceptor {
    public CacheControlInterceptor(ApiClient apiClient) {
    }

    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // FORCE_NETWORK sets only no-cache, so of the checks below only the noCache branch
        // appends; the numeric fields are -1, meaning unset.
        CacheControl cacheControl = CacheControl.FORCE_NETWORK;
        String value = null;
        // value starts null, so this branch runs on every request.
        if (value == null) {
            StringBuilder sb = new StringBuilder();
            if (cacheControl.noCache()) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.noStore()) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.maxAgeSeconds() != -1) {
                sb.append(XorStrings.decode(""));
                LogUtils.appendIntLocalized(sb, cacheControl.maxAgeSeconds(), "");
            }
            if (cacheControl.sMaxAgeSeconds() != -1) {
                sb.append(XorStrings.decode(""));
                LogUtils.appendIntLocalized(sb, cacheControl.sMaxAgeSeconds(), "");
            }
            if (cacheControl.isPrivate()) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.isPublic()) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.mustRevalidate()) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.maxStaleSeconds() != -1) {
                sb.append(XorStrings.decode(""));
                LogUtils.appendIntLocalized(sb, cacheControl.maxStaleSeconds(), "");
            }
            if (cacheControl.minFreshSeconds() != -1) {
                sb.append(XorStrings.decode(""));
                LogUtils.appendIntLocalized(sb, cacheControl.minFreshSeconds(), "");
            }
            if (cacheControl.onlyIfCached()) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.noTransform()) {
                sb.append(XorStrings.decode(""));
            }
            if (cacheControl.immutable()) {
                sb.append(XorStrings.decode(""));
            }
            // Empty text means no directive was set, and the header is then removed below rather
            // than sent blank.
            if (sb.length() == 0) {
                value = "";
            } else {
                // Drops the last two characters of the built text; with FORCE_NETWORK only the
                // no-cache fragment is present, so the result is that fragment minus its final two
                // characters.
                sb.delete(sb.length() - 2, sb.length());
                value = sb.toString();
            }
        }
        if (value.isEmpty()) {
            builder.removeHeader(XorStrings.decode(""));
        } else {
            builder.header(XorStrings.decode(""), value);
        }
        // The request is rebuilt first, then addHeader appends to it; unlike header, addHeader
        // keeps any existing values with the same name.
        Request.Builder nextBuilder = builder.build().newBuilder();
        nextBuilder.addHeader(XorStrings.decode(""), XorStrings.decode(""));
        return chain.proceed(nextBuilder.build());
    }
}
