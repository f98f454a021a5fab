package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.data.BitmapTeleporterCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.data.BitmapTeleporter (not available here): a bitmap
 * handed over through a file descriptor. It writes itself in the layout {@link BitmapTeleporterCreator} reads it back
 * from.
 */
public final class BitmapTeleporter implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new BitmapTeleporterCreator();
    public final int versionCode;
    public final ParcelFileDescriptor descriptor;
    public final int type;

    public BitmapTeleporter(int versionCode, ParcelFileDescriptor descriptor, int type) {
        this.versionCode = versionCode;
        this.descriptor = descriptor;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, this.descriptor, flags);
        SafeParcelWriter.writeInt(dest, 3, this.type);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
