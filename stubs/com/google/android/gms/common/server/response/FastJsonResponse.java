package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.converter.zaa;

import app.parcel.response.FieldCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.server.response.FastJsonResponse (not available here): a
 * response read from JSON, described by its fields.
 */
public abstract class FastJsonResponse {

    /**
     * One field of a response: its types in and out, whether each is an array, its name, its index, the name of the
     * type it holds and a converter. It writes itself in the layout {@link FieldCreator} reads it back from.
     */
    public static class Field implements Parcelable {
        @SuppressWarnings("unchecked")
        public static final Parcelable.Creator<Field> CREATOR = new FieldCreator();
        public final int versionCode;
        public final int typeIn;
        public final boolean typeInArray;
        public final int typeOut;
        public final boolean typeOutArray;
        public final String outputFieldName;
        public final int safeParcelFieldId;
        public final String concreteTypeName;
        public final zaa converter;

        public Field(int versionCode, int typeIn, boolean typeInArray, int typeOut, boolean typeOutArray,
                     String outputFieldName, int safeParcelFieldId, String concreteTypeName, zaa converter) {
            this.versionCode = versionCode;
            this.typeIn = typeIn;
            this.typeInArray = typeInArray;
            this.typeOut = typeOut;
            this.typeOutArray = typeOutArray;
            this.outputFieldName = outputFieldName;
            this.safeParcelFieldId = safeParcelFieldId;
            this.concreteTypeName = concreteTypeName;
            this.converter = converter;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            int start = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeInt(dest, 1, this.versionCode);
            SafeParcelWriter.writeInt(dest, 2, this.typeIn);
            SafeParcelWriter.writeBoolean(dest, 3, this.typeInArray);
            SafeParcelWriter.writeInt(dest, 4, this.typeOut);
            SafeParcelWriter.writeBoolean(dest, 5, this.typeOutArray);
            SafeParcelWriter.writeString(dest, 6, this.outputFieldName);
            SafeParcelWriter.writeInt(dest, 7, this.safeParcelFieldId);
            SafeParcelWriter.writeString(dest, 8, this.concreteTypeName);
            SafeParcelWriter.writeParcelable(dest, 9, this.converter, flags);
            SafeParcelWriter.finishObjectHeader(dest, start);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
