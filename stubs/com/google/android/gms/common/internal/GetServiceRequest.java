package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.service.GetServiceRequestCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.internal.GetServiceRequest (not available here): the
 * request a client sends to get a service. It writes itself in the layout {@link GetServiceRequestCreator} reads it
 * back from.
 */
public final class GetServiceRequest implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
    public final int versionCode;
    public final int serviceId;
    public final int clientVersion;
    public final String callingPackage;
    public final IBinder accountAccessor;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] defaultFeatures;
    public final Feature[] apiFeatures;
    public final boolean requestsSignIn;

    public GetServiceRequest(int versionCode, int serviceId, int clientVersion, String callingPackage,
                             IBinder accountAccessor, Scope[] scopes, Bundle extras, Account account,
                             Feature[] defaultFeatures, Feature[] apiFeatures, boolean requestsSignIn) {
        this.versionCode = versionCode;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.requestsSignIn = requestsSignIn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeInt(dest, 2, this.serviceId);
        SafeParcelWriter.writeInt(dest, 3, this.clientVersion);
        SafeParcelWriter.writeString(dest, 4, this.callingPackage);
        SafeParcelWriter.writeIBinder(dest, 5, this.accountAccessor);
        SafeParcelWriter.writeTypedArray(dest, 6, this.scopes, flags);
        SafeParcelWriter.writeBundle(dest, 7, this.extras);
        SafeParcelWriter.writeParcelable(dest, 8, this.account, flags);
        SafeParcelWriter.writeTypedArray(dest, 10, this.defaultFeatures, flags);
        SafeParcelWriter.writeTypedArray(dest, 11, this.apiFeatures, flags);
        SafeParcelWriter.writeBoolean(dest, 12, this.requestsSignIn);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
