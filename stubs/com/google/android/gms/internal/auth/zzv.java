package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import credential.client.StatusCreator;

/**
 * Stand-in for Play services' com.google.android.gms.internal.auth.zzv (not available here): a status text. It writes
 * itself in the layout {@link StatusCreator} reads it back from.
 */
public final class zzv implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzv> CREATOR = new StatusCreator();
    public final int versionCode;
    public final String text;

    public zzv(int versionCode, String text) {
        this.versionCode = versionCode;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeString(dest, 2, this.text);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
