package com.google.android.gms.internal.auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import credential.service.CredentialResponseCreator;

/**
 * Stand-in for Play services' com.google.android.gms.internal.auth_api.zzs (not available here): a response carrying a
 * credential. It writes itself in the layout {@link CredentialResponseCreator} reads it back from.
 */
public final class zzs implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzs> CREATOR = new CredentialResponseCreator();
    public final Credential credential;

    public zzs(Credential credential) {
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
