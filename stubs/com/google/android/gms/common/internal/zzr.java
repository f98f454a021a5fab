package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.service.IntValueCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.internal.zzr (not available here): a single int value. It
 * writes itself in the layout {@link IntValueCreator} reads it back from.
 */
public final class zzr implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzr> CREATOR = new IntValueCreator();
    public final int value;

    public zzr(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
