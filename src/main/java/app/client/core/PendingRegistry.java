package app.client.core;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.payload.auth.ApiSpec;

/**
 * The calls of an {@link ApiClientImpl} whose results have not arrived yet.
 */
public final class PendingRegistry {
    public static final BasePendingResult[] EMPTY_RESULTS = new BasePendingResult[0];
    /** Told nothing when a result arrives. */
    public static final Runnable NO_OP_CALLBACK = new Runnable() {
        @Override
        public void run() {
        }
    };
    public final Map<ApiSpec.ClientHolder<?>, ApiSpec.ClientOptions> clients;
    public final Set<BasePendingResult<?>> pendingResults = Collections.synchronizedSet(new HashSet<BasePendingResult<?>>());

    public PendingRegistry(Map<ApiSpec.ClientHolder<?>, ApiSpec.ClientOptions> clients) {
        this.clients = clients;
    }

    public void register(final BasePendingResult<?> result) {
        this.pendingResults.add(result);
        result.b(new Runnable() {
            @Override
            public void run() {
                pendingResults.remove(result);
            }
        });
    }

    /** Cancels every pending call. */
    public void cancelAll() {
        for (BasePendingResult<?> result : this.pendingResults.toArray(EMPTY_RESULTS)) {
            result.b(null);
            result.a();
        }
        this.pendingResults.clear();
    }
}
