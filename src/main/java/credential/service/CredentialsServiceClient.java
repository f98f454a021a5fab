/*
 * Connects to a bound service through GmsClient, passing the optional credentials options given at
 * construction on as connection extras. The base calls createServiceInterface with the binder and
 * reads the descriptor, start action, extras and priority from the overrides.
 */
package credential.service;

import app.credentials.Credentials.CredentialsOptions;
import app.promo.XorStrings;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.support.annotation.Nullable;

public final class CredentialsServiceClient extends app.service.GmsClient {
    @Nullable
    public final CredentialsOptions options;

    /**
     * The options may be null; getExtras handles that case.
     */
    public CredentialsServiceClient(Context context, Looper looper, app.service.ClientSettings settings, CredentialsOptions options, app.payload.auth.ApiClient.ConnectionCallbacks callbacks, app.payload.auth.ApiClient.ConnectionFailedListener failedListener) {
        super(context, looper, 68, settings, callbacks, failedListener);
        this.options = options;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        IInterface result;
        // A null binder yields a null interface.
        if(binder == null) {
            result = null;
        }
        else {
            IInterface local = binder.queryLocalInterface(XorStrings.decrypt(""));
            // A local object from the same process is used directly; otherwise ServiceProxy wraps
            // the binder.
            if(local instanceof ServiceInterface) {
                result = local;
            }
            else {
                result = new ServiceProxy(binder);
            }
        }

        return result;
    }

    @Override
    public final Bundle getExtras() {
        Bundle extras;
        // Without options, a fresh empty Bundle is returned on each call; otherwise the options
        // turn themselves into a Bundle.
        if(this.options == null) {
            extras = new Bundle();
        }
        else {
            extras = this.options.toBundle();
        }

        return extras;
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
        return 12800000;
    }
}
