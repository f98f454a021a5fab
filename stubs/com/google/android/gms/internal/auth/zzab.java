package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import credential.client.TokenCreator;

/**
 * Stand-in for Play services' com.google.android.gms.internal.auth.zzab (not available here): a text with a number. It
 * writes itself in the layout {@link TokenCreator} reads it back from.
 */
public final class zzab implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzab> CREATOR = new TokenCreator();
    public final int versionCode;
    public final String text;
    public final int value;

    public zzab(int versionCode, String text, int value) {
        this.versionCode = versionCode;
        this.text = text;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeString(dest, 2, this.text);
        SafeParcelWriter.writeInt(dest, 3, this.value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
