/*
 * Rebuilds a zak from a parcel by reading tagged entries up to the end offset. Id 1 gives the
 * version, id 2 a typed list of zal items each decoded by zal.CREATOR, and id 3 the root type
 * name. Unknown ids are skipped and absent ones stay 0 or null, so types can be null rather than
 * empty.
 */
package app.parcel.response;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zak;
import com.google.android.gms.common.server.response.zal;

import java.util.ArrayList;

public final class ListHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = DialogHelper.readHeader(parcel);
        ArrayList types = null;
        int versionCode = 0;
        String rootTypeName = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 1:
                    versionCode = DialogHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    types = DialogHelper.readTypedList(parcel, readInt, zal.CREATOR);
                    break;
                case 3:
                    rootTypeName = DialogHelper.readString(parcel, readInt);
                    break;
                default:
                    DialogHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, i);
        // Arguments follow constructor order, not id order: version, then list, then name.
        return new zak(versionCode, types, rootTypeName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zak[i];
    }

}
