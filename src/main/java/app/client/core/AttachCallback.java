package app.client.core;

import com.google.android.gms.common.api.Status;

import app.payload.auth.ApiClient;

/**
 * Takes the status of clearing the default account: it is the result of the revoking; the extra client built for
 * it is disconnected afterwards.
 */
public final class AttachCallback {
    public final ApiClientImpl client;
    public final AccountAccessor result;
    public final boolean disconnectAfter;
    public final ApiClient apiClient;

    public AttachCallback(ApiClientImpl client, AccountAccessor result, boolean disconnectAfter, ApiClient apiClient) {
        this.client = client;
        this.result = result;
        this.disconnectAfter = disconnectAfter;
        this.apiClient = apiClient;
    }

    public void onResult(Status status) {
        this.result.setResult(status);
        if (this.disconnectAfter) {
            this.apiClient.disconnect();
        }
    }
}
