/*
 * Base for clients that bind to a Play services interface T, adding the given settings to the base
 * client. The constructor passes the base class the caller's callbacks wrapped in adapters, the
 * shared ConnectionTracker, the availability instance and the real client class name. It then
 * keeps the account and the full scope set from the settings.
 */
package app.service;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.compat.util.Preconditions;
import app.payload.BaseAvailability;
import app.payload.PlayServicesAvailability;
import app.payload.auth.ApiClient;
import app.payload.auth.ApiSpec;
import app.promo.XorStrings;

public abstract class GmsClient<T extends IInterface> extends BaseGmsClient<T> implements
    ApiSpec.ClientOptions, ConnectionDispatcher.ConnectedSource {
    public final Account account;
    public final Set<Scope> scopes;
    public final ClientSettings clientSettings;

    public GmsClient(Context context, Looper looper, int baseServiceIndex,
                     ClientSettings clientSettings, ApiClient.ConnectionCallbacks callbacks,
                     ApiClient.ConnectionFailedListener connectionFailedListener) {
        // super() must be the first statement, so the null checks on the callbacks come after it;
        // a null callback still makes the constructor throw.
        super(context, looper, ConnectionTracker.getInstance(context), PlayServicesAvailability.INSTANCE, baseServiceIndex,
                callbacks == null ? null : new ConnectionCallbacksAdapter(callbacks),
                connectionFailedListener == null ? null : new ConnectionFailedListenerAdapter(connectionFailedListener),
                clientSettings.realClientClassName);
        Preconditions.checkNotNull(callbacks);
        Preconditions.checkNotNull(connectionFailedListener);

        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        // Takes the union of base and optional scopes from ClientSettings.allScopes, which the
        // settings already made unmodifiable.
        Set<Scope> scopes = clientSettings.allScopes;
        for (final Scope scope : scopes) {
            if (scopes.contains(scope)) {
                continue;
            }
            throw new IllegalStateException(XorStrings.decrypt(""));
        }
        this.scopes = scopes;
    }

    @Override
    public int getPriority() {
        // Reports BaseAvailability's fixed version constant as the priority.
        return BaseAvailability.GOOGLE_PLAY_SERVICES_VERSION;
    }
}
