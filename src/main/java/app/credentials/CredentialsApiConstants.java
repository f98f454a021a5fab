package app.credentials;

import android.content.Context;
import android.os.Looper;

import app.payload.auth.ApiClient;
import app.payload.auth.ApiSpec;
import app.service.ClientSettings;
import credential.client.AuthClient;

/**
 * The auth API, whose client is {@link AuthClient}.
 */
public final class CredentialsApiConstants {
    public static final ApiSpec.ClientHolder<AuthClient> CLIENT_KEY = new ApiSpec.ClientHolder<>();
    public static final ApiSpec<AuthOptions> SPEC = new ApiSpec<>("auth", new ApiSpec.ClientBuilder<AuthClient, AuthOptions>() {
        @Override
        public ApiSpec.ClientOptions buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                                                 ApiClient.ConnectionCallbacks connectionCallbacks,
                                                 ApiClient.ConnectionFailedListener connectionFailedListener) {
            return new AuthClient(context, looper, settings, (AuthOptions) options, connectionCallbacks,
                    connectionFailedListener);
        }
    }, CLIENT_KEY);
}
