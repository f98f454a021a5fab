package app.client.core;

import android.content.Context;
import android.os.Looper;
import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import app.payload.PlayServicesAvailability;
import app.payload.auth.ApiSpec;
import app.service.ClientSettings;
import app.signin.options.SignInOptions;
import app.signin.options.SignInOptionsSpec;

/**
 * The connection manager of an {@link ApiClientImpl} whose clients are split into those that need sign-in and the
 * others; it connects both groups together, as {@link BasicConnectionManager} does.
 */
public final class SplitConnectionManager extends BasicConnectionManager {
    public final ApiSpec.ClientOptions signInClient;

    public SplitConnectionManager(Context context, ApiClientImpl client, Lock lock, Looper looper,
                                  PlayServicesAvailability availability,
                                  Map<ApiSpec.ClientHolder<?>, ApiSpec.ClientOptions> signInClients,
                                  Map<ApiSpec.ClientHolder<?>, ApiSpec.ClientOptions> otherClients,
                                  ClientSettings settings,
                                  ApiSpec.ClientBuilder<? extends SignInOptionsSpec, SignInOptions> signInBuilder,
                                  ApiSpec.ClientOptions signInClient, ArrayList<ClientProxy> signInProxies,
                                  ArrayList<ClientProxy> otherProxies, Map<ApiSpec<?>, Boolean> signInFlags,
                                  Map<ApiSpec<?>, Boolean> otherFlags) {
        super(context, client, lock, looper, availability, join(signInClients, otherClients), settings,
                join(signInFlags, otherFlags), signInBuilder, join(signInProxies, otherProxies), client);
        this.signInClient = signInClient;
    }

    public static <K, V> Map<K, V> join(Map<K, V> first, Map<K, V> second) {
        Map<K, V> all = new ArrayMap<>();
        all.putAll(first);
        all.putAll(second);
        return all;
    }

    public static <T> ArrayList<T> join(ArrayList<T> first, ArrayList<T> second) {
        ArrayList<T> all = new ArrayList<>(first);
        all.addAll(second);
        return all;
    }
}
