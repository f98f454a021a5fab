/*
 * Rebuilds a FastJsonResponse.Field from a parcel. createFromParcel reads the header to get the
 * end offset, then loops over tagged entries. It sends each entry to one local by the low 16 bits
 * of its header int, for ids 1 to 9, and finally passes all the locals to the Field constructor.
 * Entries may arrive in any order, ids outside 1 to 9 are skipped, and a repeated id keeps the
 * last value read.
 */
package app.parcel.response;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // i is the end offset of this object's data, and the loop stops once the parcel position
        // reaches it.
        int i = DialogHelper.readHeader(parcel);
        String outputFieldName = null;
        String concreteTypeName = null;
        // Any entry absent from the parcel leaves its default from these lines, such as null for
        // the converter or 0 for the ids.
        zaa converterWrapper = null;
        int versionCode = 0;
        int typeIn = 0;
        boolean typeInArray = false;
        int typeOut = 0;
        boolean typeOutArray = false;
        int safeParcelFieldId = 0;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            // For example, a header of 0x00080006 masks to 6 and so fills outputFieldName.
            switch (0xffff & readInt) {
                case 1:
                    versionCode = DialogHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    typeIn = DialogHelper.readInt(parcel, readInt);
                    break;
                case 3:
                    typeInArray = DialogHelper.readBoolean(parcel, readInt);
                    break;
                case 4:
                    typeOut = DialogHelper.readInt(parcel, readInt);
                    break;
                case 5:
                    typeOutArray = DialogHelper.readBoolean(parcel, readInt);
                    break;
                case 6:
                    outputFieldName = DialogHelper.readString(parcel, readInt);
                    break;
                case 7:
                    safeParcelFieldId = DialogHelper.readInt(parcel, readInt);
                    break;
                case 8:
                    concreteTypeName = DialogHelper.readString(parcel, readInt);
                    break;
                case 9:
                    // The nested converter is read with its own creator, so its entries are
                    // consumed before the loop goes on.
                    converterWrapper = DialogHelper.readParcelable(parcel, readInt, zaa.CREATOR);
                    break;
                default:
                    DialogHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Closes reading at end offset i once every entry up to it has been consumed.
        DialogHelper.finishHeader(parcel, i);
        return new FastJsonResponse.Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, safeParcelFieldId, concreteTypeName, converterWrapper);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FastJsonResponse.Field[i];
    }

}
