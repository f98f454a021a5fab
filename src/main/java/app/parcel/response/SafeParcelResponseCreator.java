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
        int i2 = 0;
        Parcel parcel2 = null;
        zak zakVar = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 1:
                    i2 = DialogHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    parcel2 = DialogHelper.readParcel(parcel, readInt);
                    break;
                case 3:
                    zakVar = DialogHelper.readParcelable(parcel, readInt, zak.CREATOR);
                    break;
                default:
                    DialogHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, i);
        return new SafeParcelResponse(i2, parcel2, zakVar);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }

}
