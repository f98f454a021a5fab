package app.payload.auth;

import android.content.Context;
import android.os.Looper;

import app.service.ClientSettings;

/**
 * One API of the copied Play-services code: its name, how its client is built, and the key its client is kept under.
 *
 * @param <O> the options the API's client is built with
 */
public final class ApiSpec<O> {
    public final String clientName;
    public final ClientBuilder<?, O> clientBuilder;
    public final ClientHolder<?> clientKey;

    public <C extends ClientOptions> ApiSpec(String clientName, ClientBuilder<C, O> clientBuilder, ClientHolder<C> clientKey) {
        this.clientName = clientName;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** The key the API's client is kept under in a connected {@link ApiClient}. */
    public final ClientHolder<?> getClientType() {
        return this.clientKey;
    }

    /** A client of one API, as an {@link ApiClient} holds it. */
    public interface ClientOptionsBase {
    }

    public interface ClientOptions extends ClientOptionsBase {

        /** Whether the client needs the user signed in. */
        boolean createRequestParcel();

        /** Whether the client signs the user in. */
        boolean isUsable();
    }

    /** Key of the client of one API in an {@link ApiClient}. */
    public static final class ClientHolder<C extends ClientOptions> {
    }

    /** Builds the client of an API. */
    public abstract static class ClientBuilder<C extends ClientOptions, O> {

        public abstract ClientOptions buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                                                  ApiClient.ConnectionCallbacks connectionCallbacks,
                                                  ApiClient.ConnectionFailedListener connectionFailedListener);
    }

    /** Options an API's client is built with. */
    public interface ApiOptions {

        /** Options of an API that is built without any. */
        interface NoOptions extends ApiOptions {
        }
    }
}
