package app.client.core;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import app.payload.PlayServicesAvailability;
import app.payload.auth.ApiSpec;
import app.service.ClientSettings;
import app.signin.options.SignInOptions;
import app.signin.options.SignInOptionsSpec;

/**
 * The connection manager of an {@link ApiClientImpl} that goes through the sign-in flow; it connects the clients as
 * {@link BasicConnectionManager} does.
 */
public final class SignInConnectionManager extends BasicConnectionManager {
    /** True when chosen in connection mode 2, where clients that need sign-in and others connect together. */
    public final boolean splitMode;

    public SignInConnectionManager(Context context, Lock lock, Looper looper, PlayServicesAvailability availability,
                                   Map<ApiSpec.ClientHolder<?>, ApiSpec.ClientOptions> clients, ClientSettings settings,
                                   Map<ApiSpec<?>, Boolean> flags,
                                   ApiSpec.ClientBuilder<? extends SignInOptionsSpec, SignInOptions> signInBuilder,
                                   ArrayList<ClientProxy> proxies, ApiClientImpl client, boolean splitMode) {
        super(context, client, lock, looper, availability, clients, settings, flags, signInBuilder, proxies, client);
        this.splitMode = splitMode;
    }
}
