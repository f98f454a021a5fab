package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.parcel.response.NamedListCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.server.response.zal (not available here): the fields of
 * one response type, by type name. It writes itself in the layout {@link NamedListCreator} reads it back from.
 */
public final class zal implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zal> CREATOR = new NamedListCreator();
    public final int versionCode;
    public final String typeName;
    public final ArrayList<zam> fields;

    public zal(int versionCode, String typeName, ArrayList<zam> fields) {
        this.versionCode = versionCode;
        this.typeName = typeName;
        this.fields = fields;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeString(dest, 2, this.typeName);
        SafeParcelWriter.writeTypedList(dest, 3, this.fields);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
