package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import credential.client.DataCreator;

/**
 * Stand-in for Play services' com.google.android.gms.internal.auth.zzaf (not available here): a text with bytes. It
 * writes itself in the layout {@link DataCreator} reads it back from.
 */
public final class zzaf implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzaf> CREATOR = new DataCreator();
    public final int versionCode;
    public final String text;
    public final byte[] data;

    public zzaf(int versionCode, String text, byte[] data) {
        this.versionCode = versionCode;
        this.text = text;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeString(dest, 2, this.text);
        SafeParcelWriter.writeByteArray(dest, 3, this.data);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
