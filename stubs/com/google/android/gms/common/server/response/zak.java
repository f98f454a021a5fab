package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.parcel.response.ListHolderCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.server.response.zak (not available here): the field map of
 * a response: its types and the root type name. It writes itself in the layout {@link ListHolderCreator} reads it back
 * from.
 */
public final class zak implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zak> CREATOR = new ListHolderCreator();
    public final int versionCode;
    public final ArrayList<zal> types;
    public final String rootTypeName;

    public zak(int versionCode, ArrayList<zal> types, String rootTypeName) {
        this.versionCode = versionCode;
        this.types = types;
        this.rootTypeName = rootTypeName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeTypedList(dest, 2, this.types);
        SafeParcelWriter.writeString(dest, 3, this.rootTypeName);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
