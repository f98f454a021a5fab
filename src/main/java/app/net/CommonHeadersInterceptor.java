/*
 * Intercepts every request to add body-derived headers, fill in default headers only where the
 * original request lacks them, and set a fixed group of app headers. These include the session
 * token, a value read from the installed APK file, a file-existence flag and the static
 * headerValue. fileCheckResult is shared across requests: it is computed on the first request and
 * reused after that.
 */
package app.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.promo.XorStrings;
import app.util2.Logger;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.MyApplication;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.internal.Util;

public class CommonHeadersInterceptor implements Interceptor {

    // Value of the last header added to every request; assigned elsewhere.
    public static String headerValue = "";

    // Cached result of the file existence check, computed once.
    public static String fileCheckResult = "";

    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        RequestBody body = request.body();
        // Requests without a body, such as GETs, skip the content-type and length headers
        // entirely.
        if (body != null) {
            MediaType contentType = body.contentType();
            if (contentType != null) {
                builder.header(XorStrings.decode(""), contentType.toString());
            }
            long contentLength = body.contentLength();
            // A length of -1 means unknown; a known length such as 512 is written as "512" and
            // another header is removed, while an unknown length sets a fixed value instead.
            if (contentLength != -1L) {
                builder.header(XorStrings.decode(""), Long.toString(contentLength));
                builder.removeHeader(XorStrings.decode(""));
            } else {
                builder.header(XorStrings.decode(""), XorStrings.decode(""));
                builder.removeHeader(XorStrings.decode(""));
            }
        }
        // These checks read the original request, not the builder, so headers set earlier in this
        // method do not count as present.
        if (request.header(XorStrings.decode("")) == null) {
            // hostHeader adds the port only when it is not the scheme default: https on 443 gives
            // just the host, while port 8443 gives "host:8443".
            builder.header(XorStrings.decode(""), Util.hostHeader(request.url(), false));
        }
        if (request.header(XorStrings.decode("")) == null) {
            builder.header(XorStrings.decode(""), XorStrings.decode(""));
        }
        // The default is written only when neither of the two headers is present on the original
        // request.
        if (request.header(XorStrings.decode("")) == null && request.header(XorStrings.decode("")) == null) {
            builder.header(XorStrings.decode(""), XorStrings.decode(""));
        }
        Context context = MyApplication.INSTANCE;
        String apkValue = null;
        String sourceDir;
        // sourceDir is the path of the installed APK; any failure leaves it null, so the request
        // still proceeds.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            } else {
                sourceDir = null;
            }
        } catch (Throwable unused) {
            sourceDir = null;
        }
        // Information read from the installed APK file
        c.i.a.a.b_2 apkInfo;
        // With no path, nothing is read, and apkValue stays null.
        if (TextUtils.isEmpty(sourceDir)) {
            apkInfo = null;
        } else {
            apkInfo = c.i.a.a.c_2.a(new File(sourceDir));
        }
        if (apkInfo != null) {
            apkValue = apkInfo.a;
        }
        // A null apkValue is concatenated into the log as the text "null".
        Logger.debug(XorStrings.decode(""), XorStrings.decode("") + apkValue);
        builder.header(XorStrings.decode(""), XorStrings.decode(""));
        builder.header(XorStrings.decode(""), "2");
        builder.header(XorStrings.decode(""), XorStrings.decode(""));
        builder.header(XorStrings.decode(""), XorStrings.decode(""));
        builder.header(XorStrings.decode(""), MyApplication.INSTANCE.getString(R.string.aj));
        String checkHeaderName = XorStrings.decode("");
        // After the first run this holds "true" or "false", never empty, so later requests skip
        // the file checks.
        if (TextUtils.isEmpty(fileCheckResult)) {
            boolean exists = false;
            try {
                // An exception during the check leaves the flag false.
                if (new File(XorStrings.decode("")).exists() || new File(XorStrings.decode("")).exists()) {
                    exists = true;
                }
            } catch (Exception unused) {
            }
            fileCheckResult = String.valueOf(exists);
        }
        builder.header(checkHeaderName, fileCheckResult);
        builder.header(XorStrings.decode(""), UserSession.getToken());
        // An empty string replaces a missing APK value, so the header always has a non-null value.
        builder.header(XorStrings.decode(""), TextUtils.isEmpty(apkValue) ? "" : apkValue);
        builder.header(XorStrings.decode(""), headerValue);
        return chain.proceed(builder.build());
    }
}
