package app.service3;

import app.helper.DialogHelper;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.promo.XorStrings;
import app.util2.Logger;
import app.util2.UserSession;

import app.http.util.DeviceInfo;
import app.http.util.RequestSigner;

import com.veltatix.plane.MyApplication;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {

    public static final String TAG = XorStrings.decrypt("");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        try {
            if (request != null) {
                Context context = c.d.f.a_2.b;
                String keyFromPrefs;
                if (context == null) {
                    keyFromPrefs = null;
                } else {
                    keyFromPrefs = PreferenceManager.getDefaultSharedPreferences(context).getString(c.d.f.a_2.a, "");
                }
                Request.Builder builder = chain.request().newBuilder();
                String signKey = "";

                Logger.debug(TAG, XorStrings.decrypt("") + DialogHelper.getDeviceInfo(MyApplication.INSTANCE));

                builder.addHeader(XorStrings.decrypt(""), TextUtils.isEmpty(keyFromPrefs) ?
                        UserSession.storage.load(UserSession.historyKey) : keyFromPrefs);
                builder.addHeader(XorStrings.decrypt(""), TextUtils.isEmpty(keyFromPrefs) ?
                        UserSession.storage.load(UserSession.draftKey) : keyFromPrefs);

                String deviceId = DialogHelper.getDeviceInfo(MyApplication.INSTANCE);

                builder.addHeader(XorStrings.decrypt(""), deviceId);

                // the header is added only when the original request does not carry it yet
                Headers headers = request.headers();
                String headerName = XorStrings.decrypt("");
                if ((headers != null && headers.names() != null && headers.size() != 0 && headerName.length() != 0
                        ? !headers.names().contains(headerName) : true) && UserSession.getToken() != null) {
                    builder.addHeader(XorStrings.decrypt(""), UserSession.getToken());
                }

                if (UserSession.getAppInfo() != null) {
                    signKey = UserSession.getAppInfo().getRestUrlSignKey();
                }

                RequestSigner.Builder signer = new RequestSigner.Builder(signKey);
                String signParam = DeviceInfo.getDeviceFingerprint();
                signer.addParam(XorStrings.decrypt(""), signParam);
                String signField = DeviceInfo.cachedValue;
                signer.addParam(XorStrings.decrypt(""), signField);
                signer.fromRequest(request, builder);
                signer.build().applyHeaders();

                request = builder.build();

                // only the header names are logged, their values may hold credentials
                Logger.debug(TAG, XorStrings.decrypt("") + request.headers().names());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return chain.proceed(request);
    }
}
