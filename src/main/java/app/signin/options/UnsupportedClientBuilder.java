package app.signin.options;

import android.content.Context;
import android.os.Looper;

import app.payload.auth.ApiClient;
import app.payload.auth.ApiSpec;
import app.service.ClientSettings;
import app.signin.internal.SignInClient;

public final class UnsupportedClientBuilder extends ApiSpec.ClientBuilder<SignInClient, Object> {

    @Override public final ApiSpec.ClientOptions buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        throw new NoSuchMethodError();
    }

}
