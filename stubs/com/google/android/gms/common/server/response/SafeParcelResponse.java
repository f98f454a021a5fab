package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.response.SafeParcelResponseCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.server.response.SafeParcelResponse (not available here): a
 * response kept as the parcel it came in, with its field map. It writes itself in the layout {@link
 * SafeParcelResponseCreator} reads it back from.
 */
public final class SafeParcelResponse implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SafeParcelResponse> CREATOR = new SafeParcelResponseCreator();
    public final int versionCode;
    public final Parcel parcel;
    public final zak fieldMap;

    public SafeParcelResponse(int versionCode, Parcel parcel, zak fieldMap) {
        this.versionCode = versionCode;
        this.parcel = parcel;
        this.fieldMap = fieldMap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeParcel(dest, 2, this.parcel);
        SafeParcelWriter.writeParcelable(dest, 3, this.fieldMap, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
