package app.signin.internal;

import app.common.helper.DialogHelper;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.auth.api.signin.internal.SignInPrefs;
import app.ipc.stub.ParcelProxy;
import app.ipc.stub.ParcelUtils;
import app.payload.BaseAvailability;
import app.payload.auth.ApiClient;
import app.promo.XorStrings;
import app.service.AccountAccessor;
import app.service.BaseGmsClient;
import app.service.ClientSettings;
import app.service.GmsClient;
import app.signin.options.SignInOptions;
import app.signin.options.SignInOptionsSpec;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.signin.internal.zah;
import com.google.android.gms.signin.internal.zaj;

public class SignInClient extends GmsClient implements SignInOptionsSpec {

    public final Bundle requestArgs;
    public Integer sessionId;
    public final boolean signInRequired;

    public SignInClient(Context context, Looper looper, boolean requiresSignIn, ClientSettings settings, SignInOptions signInOptions,
                 ApiClient.ConnectionCallbacks connectionCallbacks,
                 ApiClient.ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 44, settings, connectionCallbacks, connectionFailedListener);
        SignInOptions clientOptions = settings.clientOptions;
        Integer sessionId = settings.getSessionId();
        Bundle bundle = new Bundle();
        bundle.putParcelable(XorStrings.decrypt(""), settings.getAccount());
        if (sessionId != null) {
            bundle.putInt(XorStrings.decrypt(""), sessionId);
        }
        if (clientOptions != null) {
            bundle.putBoolean(XorStrings.decrypt(""), clientOptions.allowOffline);
            bundle.putBoolean(XorStrings.decrypt(""), clientOptions.forceRefreshToken);
            bundle.putString(XorStrings.decrypt(""), clientOptions.serverClientId);
            bundle.putBoolean(XorStrings.decrypt(""), true);
            bundle.putBoolean(XorStrings.decrypt(""), clientOptions.idTokenRequested);
            bundle.putString(XorStrings.decrypt(""), clientOptions.hostedDomain);
            bundle.putBoolean(XorStrings.decrypt(""), clientOptions.allowGuest);
            if (clientOptions.getStartTimeMillis() != null) {
                bundle.putLong(XorStrings.decrypt(""), clientOptions.getStartTimeMillis().longValue());
            }
            if (clientOptions.getEndTimeMillis() != null) {
                bundle.putLong(XorStrings.decrypt(""), clientOptions.getEndTimeMillis().longValue());
            }
        }
        this.signInRequired = true;
        this.requestArgs = bundle;
        this.sessionId = settings.getSessionId();
    }

    @Override public Bundle getExtraArgs() {
        String clientPackageName = this.clientSettings.packageName;
        if (!super.context.getPackageName().equals(clientPackageName)) {
            this.requestArgs.putString(XorStrings.decrypt(""), this.clientSettings.packageName);
        }
        return this.requestArgs;
    }

    @Override public String getServiceDescriptor() {
        return XorStrings.decrypt("");
    }

    @Override public String getStartServiceAction() {
        return XorStrings.decrypt("");
    }

    @Override public boolean requiresSignIn() {
        return this.signInRequired;
    }

    public final void sendAuthCallback(AccountAccessor accountAccessor, boolean forceRefresh) {
        try {
            SignInInterface signinservice = (SignInInterface) getService();
            int sessionId = this.sessionId;
            ParcelProxy signinproxy = (SignInProxy) signinservice;
            Parcel parcel = signinproxy.createRequestParcel();
            ParcelUtils.write(parcel, accountAccessor);
            parcel.writeInt(sessionId);
            ParcelUtils.write(parcel, forceRefresh);
            signinproxy.transact(9, parcel);
        } catch (RemoteException remoteexception) {
            Log.w(XorStrings.decrypt(""), XorStrings.decrypt(""));
        }
    }

    public final void connect() {
        connect(new BaseGmsClient.DefaultCallbacks());
    }

    public final void clearDefaultAccount() {
        try {
            SignInInterface signinservice = (SignInInterface) getService();
            int sessionId = this.sessionId;
            ParcelProxy signinproxy = (SignInProxy) signinservice;
            Parcel parcel = signinproxy.createRequestParcel();
            parcel.writeInt(sessionId);
            signinproxy.transact(7, parcel);
        } catch (RemoteException remoteexception) {
            Log.w(XorStrings.decrypt(""), XorStrings.decrypt(""));
        }
    }

    public final void resolveAccount(SignInCallback signInCallback) {
        DialogHelper.checkNotNull(signInCallback, XorStrings.decrypt(""));
        int versionCode = 1;
        try {
            Account account = clientSettings.account;
            if (account == null) {
                account = new Account(XorStrings.decrypt(""), XorStrings.decrypt(""));
            }
            GoogleSignInAccount signInAccount = XorStrings.decrypt("").equals(account.name)
                    ? SignInPrefs.getInstance(super.context).getAccount() : null;
            ResolveAccountRequest resolveAccountRequest = new ResolveAccountRequest(2, account, sessionId, signInAccount);
            SignInInterface signinservice = (SignInInterface) getService();
            zah request = new zah(versionCode, resolveAccountRequest);
            ParcelProxy signinproxy = (SignInProxy) signinservice;
            Parcel parcel = signinproxy.createRequestParcel();
            ParcelUtils.write(parcel, request);
            ParcelUtils.write(parcel, signInCallback);
            signinproxy.transact(12, parcel);
        } catch (RemoteException remoteexception) {
            Log.w(XorStrings.decrypt(""), XorStrings.decrypt(""));
            try {
                signInCallback.onResult(new zaj(versionCode, new ConnectionResult(8, null, null), null));
            } catch (RemoteException e) {
                Log.wtf(XorStrings.decrypt(""), XorStrings.decrypt(""), remoteexception);
            }
        }
    }

    @Override public IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(XorStrings.decrypt(""));
        return queryLocalInterface instanceof SignInInterface ? (SignInInterface) queryLocalInterface : new SignInProxy(iBinder);
    }

    @Override public int getMinApkVersion() {
        return BaseAvailability.GOOGLE_PLAY_SERVICES_VERSION;
    }

}
