package app.client.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import app.payload.auth.ApiClient;
import app.payload.auth.ApiSpec;

/**
 * Passes the connection events of the client of one API on to the connection manager of its {@link ApiClientImpl}.
 */
public final class ClientProxy implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {
    public final ApiSpec<?> apiSpec;
    public BasicConnectionManager manager;

    public ClientProxy(ApiSpec<?> apiSpec) {
        this.apiSpec = apiSpec;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        this.manager.onClientConnected();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        this.manager.onClientSuspended(cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        this.manager.onClientFailed(result);
    }
}
