package app.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.promo.XorStrings;
import app.util2.Logger;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.MyApplication;

import e.C;
import e.D;
import e.J;
import e.N;
import e.O;

import java.io.File;
import java.io.IOException;

import okhttp3.internal.Util;

public class CommonHeadersInterceptor implements C {

    // Value of the last header added to every request; assigned elsewhere.
    public static String headerValue = "";

    // Cached result of the file existence check, computed once.
    public static String fileCheckResult = "";

    public O intercept(C.a_2 chain) throws IOException {
        J request = chain.request();
        J.a_2 builder = request.b();
        N body = request.d;
        if (body != null) {
            D contentType = body.contentType();
            if (contentType != null) {
                builder.a(XorStrings.decode(""), contentType.c_4);
            }
            long contentLength = body.contentLength();
            if (contentLength != -1L) {
                builder.a(XorStrings.decode(""), Long.toString(contentLength));
                builder.c_4.b(XorStrings.decode(""));
            } else {
                builder.a(XorStrings.decode(""), XorStrings.decode(""));
                builder.c_4.b(XorStrings.decode(""));
            }
        }
        if (request.c_4.a(XorStrings.decode("")) == null) {
            builder.a(XorStrings.decode(""), Util.hostHeader(request.a, false));
        }
        if (request.c_4.a(XorStrings.decode("")) == null) {
            builder.a(XorStrings.decode(""), XorStrings.decode(""));
        }
        if (request.c_4.a(XorStrings.decode("")) == null && request.c_4.a(XorStrings.decode("")) == null) {
            builder.a(XorStrings.decode(""), XorStrings.decode(""));
        }
        Context context = MyApplication.INSTANCE;
        String apkValue = null;
        String sourceDir;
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
        if (TextUtils.isEmpty(sourceDir)) {
            apkInfo = null;
        } else {
            apkInfo = c.i.a.a.c_2.a(new File(sourceDir));
        }
        if (apkInfo != null) {
            apkValue = apkInfo.a;
        }
        Logger.debug(XorStrings.decode(""), XorStrings.decode("") + apkValue);
        builder.a(XorStrings.decode(""), XorStrings.decode(""));
        builder.a(XorStrings.decode(""), "2");
        builder.a(XorStrings.decode(""), XorStrings.decode(""));
        builder.a(XorStrings.decode(""), XorStrings.decode(""));
        builder.a(XorStrings.decode(""), MyApplication.INSTANCE.getString(R.string.aj));
        String checkHeaderName = XorStrings.decode("");
        if (TextUtils.isEmpty(fileCheckResult)) {
            boolean exists = false;
            try {
                if (new File(XorStrings.decode("")).exists() || new File(XorStrings.decode("")).exists()) {
                    exists = true;
                }
            } catch (Exception unused) {
            }
            fileCheckResult = String.valueOf(exists);
        }
        builder.a(checkHeaderName, fileCheckResult);
        builder.a(XorStrings.decode(""), UserSession.getToken());
        builder.a(XorStrings.decode(""), TextUtils.isEmpty(apkValue) ? "" : apkValue);
        builder.a(XorStrings.decode(""), headerValue);
        return chain.proceed(builder.a());
    }
}
