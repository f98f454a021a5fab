package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.signin.internal.ResolveAccountRequestCreator;

/**
 * Stand-in for Play services' com.google.android.gms.signin.internal.zah (not available here): the request to resolve
 * the account to sign in with. It writes itself in the layout {@link ResolveAccountRequestCreator} reads it back from.
 */
public final class zah implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zah> CREATOR = new ResolveAccountRequestCreator();
    public final int versionCode;
    public final ResolveAccountRequest request;

    public zah(int versionCode, ResolveAccountRequest request) {
        this.versionCode = versionCode;
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, this.request, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
