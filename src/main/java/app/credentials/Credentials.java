package app.credentials;

import android.os.Bundle;

import app.payload.auth.ApiSpec;
import credential.service.CredentialsServiceClient;

/**
 * The credentials API: the key of its client, and the options the client is built with.
 */
public final class Credentials {
    public static final ApiSpec.ClientHolder<CredentialsServiceClient> API = new ApiSpec.ClientHolder<>();

    /** Options of the credentials client; none are set, so they go to the service as an empty bundle. */
    public static final class CredentialsOptions {

        public Bundle toBundle() {
            return new Bundle();
        }
    }
}
