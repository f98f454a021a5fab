package com.google.android.gms.internal.auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import credential.service.CredentialResultCreator;

/**
 * Stand-in for Play services' com.google.android.gms.internal.auth_api.zzy (not available here): a result carrying a
 * credential. It writes itself in the layout {@link CredentialResultCreator} reads it back from.
 */
public final class zzy implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzy> CREATOR = new CredentialResultCreator();
    public final Credential credential;

    public zzy(Credential credential) {
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.credential, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
