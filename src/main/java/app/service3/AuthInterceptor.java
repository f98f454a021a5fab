package app.service3;

import a.a.b.x;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.promo.XorStrings;
import app.util2.Logger;
import app.util2.UserSession;

import app.http.util.c_2;
import app.http.util.e_2;

import com.veltatix.plane.MyApplication;

import e.A;
import e.C;
import e.J;
import e.O;

import java.io.IOException;

public class AuthInterceptor implements C {

    public static final String TAG = XorStrings.decrypt("");

    @Override
    public O intercept(C.a_2 chain) throws IOException {
        J request = chain.request();

        try {
            if (request != null) {
                Context context = c.d.f.a_2.b;
                String keyFromPrefs;
                if (context == null) {
                    keyFromPrefs = null;
                } else {
                    keyFromPrefs = PreferenceManager.getDefaultSharedPreferences(context).getString(c.d.f.a_2.a, "");
                }
                J.a_2 builder = chain.request().b();
                String token = "";

                Logger.debug(TAG, XorStrings.decrypt("") + x.b(MyApplication.INSTANCE));

                builder.c_4.a(XorStrings.decrypt(""), TextUtils.isEmpty(keyFromPrefs) ?
                        UserSession.storage.load(UserSession.historyKey) : keyFromPrefs);
                builder.c_4.a(XorStrings.decrypt(""), TextUtils.isEmpty(keyFromPrefs) ?
                        UserSession.storage.load(UserSession.draftKey) : keyFromPrefs);

                String deviceId = x.b(MyApplication.INSTANCE);

                builder.c_4.a(XorStrings.decrypt(""), deviceId);

                // the header is added only when the original request does not carry it yet
                A headers = request.c_4;
                String headerName = XorStrings.decrypt("");
                if ((headers != null && headers.a() != null && headers.c() != 0 && headerName.length() != 0
                        ? !headers.a().contains(headerName) : true) && UserSession.getToken() != null) {
                    builder.c_4.a(XorStrings.decrypt(""), UserSession.getToken());
                }

                if (UserSession.getAppInfo() != null) {
                    token = UserSession.getAppInfo().getRestUrlSignKey();
                }

                e_2.a_2 signer = new e_2.a_2(token);
                String signParam = c_2.b();
                signer.a(XorStrings.decrypt(""), signParam);
                String signField = c_2.b;
                signer.a(XorStrings.decrypt(""), signField);
                signer.a(request, builder);
                signer.a().b();

                request = builder.a();

                // only the header names are logged, their values may hold credentials
                Logger.debug(TAG, XorStrings.decrypt("") + request.c_4.a());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return chain.proceed(request);
    }
}
