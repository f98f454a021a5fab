package app.service;

import com.google.android.gms.common.ConnectionResult;

import app.payload.auth.ApiClient;

/**
 * Passes a client's failure to connect on to the {@link ApiClient.ConnectionFailedListener} it was built with.
 */
public final class ConnectionFailedListenerAdapter {
    public final ApiClient.ConnectionFailedListener listener;

    public ConnectionFailedListenerAdapter(ApiClient.ConnectionFailedListener listener) {
        this.listener = listener;
    }

    public void onConnectionFailed(ConnectionResult result) {
        this.listener.onConnectionFailed(result);
    }
}
