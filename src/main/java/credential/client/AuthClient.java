/*
 * Connects to a bound service through the GmsClient base class by supplying what the base asks
 * for: a service interface built from the binder, descriptor and start action strings, extras, a
 * priority, and whether a request parcel applies. The constructor creates one empty extras Bundle,
 * and getExtras returns that same object on every call, so changes a caller makes to it persist.
 * createRequestParcel reads the account and scopes from the settings held by the base class.
 */
package credential.client;

import app.credentials.AuthOptions;
import app.credentials.CredentialsApiConstants;
import app.payload.BaseAvailability;
import app.payload.auth.ApiClient.ConnectionCallbacks;
import app.payload.auth.ApiClient.ConnectionFailedListener;
import app.payload.auth.ApiSpec;
import app.service.ClientSettings;
import app.service.GmsClient;
import app.promo.XorStrings;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class AuthClient extends GmsClient {
    public final Bundle extras;

    public AuthClient(Context context, Looper looper, ClientSettings settings, AuthOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, 16, settings, callbacks, failedListener);
        // Non-null options are rejected
        if(options != null) {
            throw new NoSuchMethodError();
        }

        this.extras = new Bundle();
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        IInterface result;
        // A null binder yields a null interface, with no proxy built.
        if(binder == null) {
            result = null;
        }
        else {
            IInterface local = binder.queryLocalInterface(XorStrings.decrypt(""));
            // A binder in the same process answers queryLocalInterface with its own object, which
            // is used directly; otherwise a proxy wraps the binder for cross-process calls.
            if(local instanceof ClientServiceInterface) {
                result = local;
            }
            else {
                result = new ClientServiceProxy(binder);
            }
        }

        return result;
    }

    @Override
    public final boolean createRequestParcel() {
        ClientSettings settings = this.clientSettings;
        Account account = settings.account;
        String accountName = account == null ? null : account.name;
        // True only with a non-empty account name and at least one scope; for example, scopes {a}
        // plus optional scopes {b} for the spec give {a, b}, so true, while a null account gives
        // false whatever the scopes.
        if(!TextUtils.isEmpty(accountName)) {
            ApiSpec spec = CredentialsApiConstants.SPEC;
            ClientSettings.OptionalScopes optionalScopes = settings.scopesByApi.get(spec);
            Set scopes;
            if(optionalScopes != null && !optionalScopes.scopes.isEmpty()) {
                // The scopes are copied before adding so the settings' own set is left unchanged.
                scopes = new HashSet<>(settings.scopes);
                scopes.addAll(optionalScopes.scopes);
            }
            else {
                scopes = settings.scopes;
            }

            if(!scopes.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Bundle getExtras() {
        return this.extras;
    }

    @Override
    public final String getServiceDescriptor() {
        return XorStrings.decrypt("");
    }

    @Override
    public final String getStartServiceAction() {
        return XorStrings.decrypt("");
    }

    @Override
    public final int getPriority() {
        return BaseAvailability.GOOGLE_PLAY_SERVICES_VERSION;
    }
}
