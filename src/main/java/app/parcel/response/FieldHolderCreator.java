/*
 * Rebuilds a zam from a parcel. It reads the end offset, then loops over tagged entries keyed by
 * the low 16 bits of each header: id 1 is the version, id 2 the name, and id 3 a nested
 * FastJsonResponse.Field decoded through Field.CREATOR. It then builds zam from the three values.
 * Missing entries leave 0 or null, and unknown ids are skipped.
 */
package app.parcel.response;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.zam;

public final class FieldHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = DialogHelper.readHeader(parcel);
        String name = null;
        int versionCode = 0;
        FastJsonResponse.Field field = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 1:
                    versionCode = DialogHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    name = DialogHelper.readString(parcel, readInt);
                    break;
                case 3:
                    field = DialogHelper.readParcelable(parcel, readInt, FastJsonResponse.Field.CREATOR);
                    break;
                default:
                    DialogHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, i);
        return new zam(versionCode, name, field);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array used when a parcel holds an array of these objects.
        return new zam[i];
    }

}
