package app.signin.internal;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.signin.internal.zah;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = DialogHelper.beginHeader(parcel);
        int i = 0;
        ResolveAccountRequest requestSignIn = null;
        while (parcel.dataPosition() < start) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    i = DialogHelper.readIntField(parcel, header);
                    break;
                case 2:
                    requestSignIn = DialogHelper.readParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    DialogHelper.skipField(parcel, header);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, start);
        return new zah(i, requestSignIn);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zah[size];
    }

}
