package app.payload.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import app.client.core.ApiCall;
import app.client.core.ApiClientImpl;
import app.client.core.ClientProxy;
import app.client.core.ClientRequest;
import app.payload.PlayServicesAvailability;
import app.service.ClientSettings;
import app.signin.options.SignInApi;

/**
 * A connection to the APIs of the copied Play-services code: built with {@link Builder}, it connects their clients
 * together and runs the calls made through them.
 */
public abstract class ApiClient {

    public abstract <A extends ApiSpec.ClientOptionsBase, T extends ApiCall<? extends ErrorResult, A>> T submitRequest(T call);

    public abstract PendingResult<Status> revokeAccess();

    public abstract void connect();

    public abstract ConnectionResult blockingConnect();

    public abstract void disconnect();

    /** Drops the connection, to connect again later. */
    public abstract void suspendClient();

    public abstract Context getContext();

    public abstract Looper getLooper();

    public abstract <C extends ApiSpec.ClientOptions> C getClient(ApiSpec.ClientHolder<C> key);

    /** Whether the connection takes the request over. */
    public abstract boolean hasPendingRequest(ClientRequest request);

    public interface ConnectionCallbacks {

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        public final Context context;
        public final List<ApiSpec<?>> apis = new ArrayList<>();
        public final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        public final List<ConnectionFailedListener> failedListeners = new ArrayList<>();
        public Handler handler;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(ApiSpec<?> api) {
            this.apis.add(api);
            return this;
        }

        /** The handler whose looper the client's callbacks run on. */
        public Builder addConnectionCallbacks(Handler handler) {
            this.handler = handler;
            return this;
        }

        public Builder addConnectionFailedListener(ConnectionFailedListener listener) {
            this.failedListeners.add(listener);
            return this;
        }

        public ApiClient build() {
            Looper looper = this.handler != null ? this.handler.getLooper() : this.context.getMainLooper();
            ClientSettings.Builder settingsBuilder = new ClientSettings.Builder();
            settingsBuilder.packageName = this.context.getPackageName();
            settingsBuilder.realClientClassName = this.context.getClass().getName();
            ClientSettings settings = settingsBuilder.build();
            Map<ApiSpec<?>, Boolean> flags = new ArrayMap<>();
            Map<ApiSpec.ClientHolder<?>, ApiSpec.ClientOptions> clients = new ArrayMap<>();
            ArrayList<ClientProxy> proxies = new ArrayList<>();
            for (ApiSpec<?> api : this.apis) {
                ClientProxy proxy = new ClientProxy(api);
                flags.put(api, false);
                proxies.add(proxy);
                clients.put(api.getClientType(),
                        api.clientBuilder.buildClient(this.context, looper, settings, null, proxy, proxy));
            }
            return new ApiClientImpl(this.context, new ReentrantLock(), looper, settings, PlayServicesAvailability.INSTANCE,
                    SignInApi.CLIENT_BUILDER, flags, this.callbacks, this.failedListeners, clients, -1,
                    ApiClientImpl.chooseMode(clients.values(), true), proxies, false);
        }
    }
}
