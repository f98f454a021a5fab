package app.client.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.payload.auth.PendingResult;

/**
 * The pending result of revoking the account access of an {@link ApiClientImpl}.
 */
public final class AccountAccessor extends BasePendingResult<Status> implements PendingResult<Status> {
    public final ApiClientImpl client;
    public Status status;

    public AccountAccessor(ApiClientImpl client) {
        this.client = client;
    }

    public void setResult(Status status) {
        this.status = status;
    }
}
