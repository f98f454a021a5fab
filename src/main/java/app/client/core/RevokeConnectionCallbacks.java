package app.client.core;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import app.payload.auth.ApiClient;

/**
 * Revokes the account access once the extra client built for it has connected.
 */
public final class RevokeConnectionCallbacks implements ApiClient.ConnectionCallbacks {
    public final ApiClientImpl client;
    public final AtomicReference<ApiClient> revokeClient;
    public final AccountAccessor result;

    public RevokeConnectionCallbacks(ApiClientImpl client, AtomicReference<ApiClient> revokeClient, AccountAccessor result) {
        this.client = client;
        this.revokeClient = revokeClient;
        this.result = result;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        ApiClientImpl.attachApiCall(this.client, this.revokeClient.get(), this.result);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }
}
