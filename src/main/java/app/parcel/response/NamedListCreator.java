/*
 * Rebuilds a zal from a parcel. Id 1 is the version, id 2 a type name, and id 3 a typed list of
 * zam entries decoded with zam.CREATOR, so each list item in turn decodes its own nested Field.
 * Entries are matched by the low 16 bits of their header, unknown ids are skipped, and missing
 * ones leave 0 or null.
 */
package app.parcel.response;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class NamedListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = DialogHelper.readHeader(parcel);
        String typeName = null;
        int versionCode = 0;
        ArrayList fields = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 1:
                    versionCode = DialogHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    typeName = DialogHelper.readString(parcel, readInt);
                    break;
                case 3:
                    // A parcel without id 3 leaves fields null, not an empty list.
                    fields = DialogHelper.readTypedList(parcel, readInt, zam.CREATOR);
                    break;
                default:
                    DialogHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, i);
        return new zal(versionCode, typeName, fields);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zal[i];
    }

}
