package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.response.FieldHolderCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.server.response.zam (not available here): one named field
 * of a response type. It writes itself in the layout {@link FieldHolderCreator} reads it back from.
 */
public final class zam implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zam> CREATOR = new FieldHolderCreator();
    public final int versionCode;
    public final String name;
    public final FastJsonResponse.Field field;

    public zam(int versionCode, String name, FastJsonResponse.Field field) {
        this.versionCode = versionCode;
        this.name = name;
        this.field = field;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeString(dest, 2, this.name);
        SafeParcelWriter.writeParcelable(dest, 3, this.field, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
