package app.service.api;

import com.google.android.gms.common.api.Status;

import app.client.core.AttachCallback;
import app.payload.auth.ApiClient;
import app.payload.auth.ApiSpec;
import app.signin.internal.SignInClient;
import app.signin.options.SignInApi;
import app.signin.options.SignInOptions;

/**
 * The API an {@link ApiClient} revokes account access through: the sign-in API, whose client clears the default
 * account.
 */
public final class ServiceApi {
    public static final ApiSpec.ClientHolder<SignInClient> CLIENT_KEY = SignInApi.CLIENT_KEY;
    public static final ApiSpec<SignInOptions> API = SignInApi.API;
    public static final ServiceApi IMPL = new ServiceApi();

    public ClearAccountCall forClient(ApiClient apiClient) {
        return new ClearAccountCall(apiClient);
    }

    /** Clears the default account through the sign-in client of an {@link ApiClient}. */
    public static final class ClearAccountCall {
        public final ApiClient apiClient;

        public ClearAccountCall(ApiClient apiClient) {
            this.apiClient = apiClient;
        }

        /** Clears the account and hands the callback the status: 0 when the client was connected, else 8. */
        public void execute(AttachCallback callback) {
            SignInClient client = this.apiClient.getClient(CLIENT_KEY);
            client.clearDefaultAccount();
            callback.onResult(new Status(client.isConnected() ? 0 : 8));
        }
    }
}
