package app.parcel.response;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = DialogHelper.readHeader(parcel);
        String str = null;
        String str2 = null;
        zaa converterWrapper = null;
        int i2 = 0;
        int i3 = 0;
        boolean z = false;
        int i4 = 0;
        boolean z2 = false;
        int i5 = 0;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 1:
                    i2 = DialogHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    i3 = DialogHelper.readInt(parcel, readInt);
                    break;
                case 3:
                    z = DialogHelper.readBoolean(parcel, readInt);
                    break;
                case 4:
                    i4 = DialogHelper.readInt(parcel, readInt);
                    break;
                case 5:
                    z2 = DialogHelper.readBoolean(parcel, readInt);
                    break;
                case 6:
                    str = DialogHelper.readString(parcel, readInt);
                    break;
                case 7:
                    i5 = DialogHelper.readInt(parcel, readInt);
                    break;
                case 8:
                    str2 = DialogHelper.readString(parcel, readInt);
                    break;
                case 9:
                    converterWrapper = DialogHelper.readParcelable(parcel, readInt, zaa.CREATOR);
                    break;
                default:
                    DialogHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, i);
        return new FastJsonResponse.Field(i2, i3, z, i4, z2, str, i5, str2, converterWrapper);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FastJsonResponse.Field[i];
    }

}
