/*
 * Rebuilds a SafeParcelResponse from a parcel. Id 1 gives the version, id 2 an embedded Parcel
 * holding the response data, and id 3 a zak describing its fields, which in turn pulls in the zal,
 * zam and Field creators. Entries are read in any order until the end offset from readHeader, and
 * unknown ids are skipped.
 */
package app.parcel.response;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zak;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = DialogHelper.readHeader(parcel);
        int versionCode = 0;
        Parcel dataParcel = null;
        zak fieldMap = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 1:
                    versionCode = DialogHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    // The embedded data is kept as a separate Parcel and handed to the response
                    // without being parsed here.
                    dataParcel = DialogHelper.readParcel(parcel, readInt);
                    break;
                case 3:
                    fieldMap = DialogHelper.readParcelable(parcel, readInt, zak.CREATOR);
                    break;
                default:
                    DialogHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, i);
        return new SafeParcelResponse(versionCode, dataParcel, fieldMap);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }

}
