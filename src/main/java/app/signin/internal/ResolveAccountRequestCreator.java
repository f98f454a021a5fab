package app.signin.internal;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.signin.internal.zah;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = DialogHelper.beginHeader(parcel);
        int versionCode = 0;
        ResolveAccountRequest request = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    versionCode = DialogHelper.readIntField(parcel, header);
                    break;
                case 2:
                    request = DialogHelper.readParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    DialogHelper.skipField(parcel, header);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, end);
        return new zah(versionCode, request);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zah[size];
    }

}
