package app.client.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.payload.auth.ApiSpec;
import app.payload.auth.ErrorResult;

/**
 * A call made through the client of one API; its result comes later.
 *
 * @param <R> the result of the call
 * @param <A> the client the call runs on
 */
public abstract class ApiCall<R extends ErrorResult, A extends ApiSpec.ClientOptionsBase> extends BasePendingResult<R> {
    public final ApiSpec.ClientHolder<?> clientKey;
    public final ApiSpec<?> apiSpec;
    public Status status;

    public ApiCall(ApiSpec<?> apiSpec) {
        this.apiSpec = apiSpec;
        this.clientKey = apiSpec.getClientType();
    }

    /** Runs the call on its client. */
    public abstract void run(A client) throws RemoteException;

    /** Ends the call with this status. */
    public void setResult(Status status) {
        this.status = status;
    }
}
