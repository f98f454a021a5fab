package app.client.core;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import app.payload.auth.ApiClient;

/**
 * Ends the revoking of the account access when the extra client built for it cannot connect.
 */
public final class ConnectionFailedCallback implements ApiClient.ConnectionFailedListener {
    public final ApiClientImpl client;
    public final AccountAccessor result;

    public ConnectionFailedCallback(ApiClientImpl client, AccountAccessor result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        this.result.setResult(new Status(8));
    }
}
