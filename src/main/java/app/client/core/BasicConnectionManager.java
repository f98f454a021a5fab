package app.client.core;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;

import app.payload.PlayServicesAvailability;
import app.payload.auth.ApiSpec;
import app.payload.auth.ErrorResult;
import app.service.BaseGmsClient;
import app.service.ClientSettings;
import app.signin.options.SignInOptions;
import app.signin.options.SignInOptionsSpec;

/**
 * Connects every client of an {@link ApiClientImpl} and tells it once all are connected, or the first failure;
 * calls made before that wait, and run on their clients once connected.
 */
public class BasicConnectionManager implements ConnectionManager {
    public final Lock lock;
    public final Map<ApiSpec.ClientHolder<?>, ApiSpec.ClientOptions> clients;
    public final ClientController controller;
    public final Queue<ApiCall<?, ?>> waitingCalls = new LinkedList<>();
    public ConnectionResult failure;

    public BasicConnectionManager(Context context, ApiClientImpl client, Lock lock, Looper looper,
                                  PlayServicesAvailability availability,
                                  Map<ApiSpec.ClientHolder<?>, ApiSpec.ClientOptions> clients, ClientSettings settings,
                                  Map<ApiSpec<?>, Boolean> flags,
                                  ApiSpec.ClientBuilder<? extends SignInOptionsSpec, SignInOptions> signInBuilder,
                                  ArrayList<ClientProxy> proxies, ClientController controller) {
        this.lock = lock;
        this.clients = clients;
        this.controller = controller;
        for (ClientProxy proxy : proxies) {
            proxy.manager = this;
        }
    }

    @Override
    public <A extends ApiSpec.ClientOptionsBase, T extends ApiCall<? extends ErrorResult, A>> T enqueue(T call) {
        this.waitingCalls.add(call);
        if (isConnected()) {
            runWaitingCalls();
        }
        return call;
    }

    @Override
    public void connect() {
        this.failure = null;
        for (ApiSpec.ClientOptions client : this.clients.values()) {
            if (client instanceof BaseGmsClient) {
                ((BaseGmsClient<?>) client).connect(new BaseGmsClient.DefaultCallbacks());
            }
        }
    }

    @Override
    public ConnectionResult blockingConnect() {
        connect();
        return this.failure != null ? this.failure : new ConnectionResult(isConnected() ? 0 : 8, null, null);
    }

    @Override
    public void disconnect() {
        for (ApiSpec.ClientOptions client : this.clients.values()) {
            if (client instanceof BaseGmsClient) {
                ((BaseGmsClient<?>) client).disconnect();
            }
        }
        for (ApiCall<?, ?> call : this.waitingCalls) {
            call.a();
        }
        this.waitingCalls.clear();
    }

    @Override
    public void suspend() {
        disconnect();
    }

    @Override
    public boolean isConnected() {
        for (ApiSpec.ClientOptions client : this.clients.values()) {
            if (!(client instanceof BaseGmsClient) || !((BaseGmsClient<?>) client).isConnected()) {
                return false;
            }
        }
        return !this.clients.isEmpty();
    }

    /** This manager takes no request over. */
    @Override
    public boolean hasPendingRequest(ClientRequest request) {
        return false;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("clients=").print(this.clients.size());
        writer.append(" connected=").print(isConnected());
        writer.append(" waitingCalls=").println(this.waitingCalls.size());
    }

    public void onClientConnected() {
        if (isConnected()) {
            runWaitingCalls();
            this.controller.onConnected(null);
        }
    }

    public void onClientSuspended(int cause) {
        this.controller.onConnectionSuspended(cause, false);
    }

    public void onClientFailed(ConnectionResult result) {
        if (this.failure == null) {
            this.failure = result;
            this.controller.onConnectionFailed(result);
        }
    }

    @SuppressWarnings("unchecked")
    public void runWaitingCalls() {
        while (!this.waitingCalls.isEmpty()) {
            ApiCall<?, ApiSpec.ClientOptionsBase> call = (ApiCall<?, ApiSpec.ClientOptionsBase>) this.waitingCalls.remove();
            try {
                call.run(this.clients.get(call.clientKey));
            } catch (RemoteException e) {
                call.setResult(new Status(8));
            }
        }
    }
}
