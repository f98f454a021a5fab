package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import credential.client.NameCreator;

/**
 * Stand-in for Play services' com.google.android.gms.internal.auth.zzad (not available here): a text. It writes itself
 * in the layout {@link NameCreator} reads it back from.
 */
public final class zzad implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzad> CREATOR = new NameCreator();
    public final int versionCode;
    public final String text;

    public zzad(int versionCode, String text) {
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
