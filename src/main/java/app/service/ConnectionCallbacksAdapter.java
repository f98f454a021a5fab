package app.service;

import android.os.Bundle;

import app.payload.auth.ApiClient;

/**
 * Passes a client's connection events on to the {@link ApiClient.ConnectionCallbacks} it was built with.
 */
public final class ConnectionCallbacksAdapter {
    public final ApiClient.ConnectionCallbacks callbacks;

    public ConnectionCallbacksAdapter(ApiClient.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onConnected(Bundle connectionHint) {
        this.callbacks.onConnected(connectionHint);
    }

    public void onConnectionSuspended(int cause) {
        this.callbacks.onConnectionSuspended(cause);
    }
}
