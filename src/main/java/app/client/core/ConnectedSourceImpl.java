package app.client.core;

import android.os.Bundle;

import app.service.ConnectionDispatcher;

/**
 * Tells the connection dispatcher of an {@link ApiClientImpl} whether it is connected.
 */
public final class ConnectedSourceImpl implements ConnectionDispatcher.ConnectedSource {
    public final ApiClientImpl client;

    public ConnectedSourceImpl(ApiClientImpl client) {
        this.client = client;
    }

    @Override
    public boolean isConnected() {
        return this.client.isConnected();
    }

    @Override
    public Bundle getConnectionHint() {
        return null;
    }
}
