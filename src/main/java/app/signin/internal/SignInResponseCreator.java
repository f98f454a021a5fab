package app.signin.internal;

import app.common.helper.DialogHelper;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int i;
        Intent intent;
        int start = DialogHelper.beginHeader(parcel);
        i = 0;
        intent = null;
        int responseCode = 0;
        while (parcel.dataPosition() < start) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    responseCode = DialogHelper.readIntField(parcel, header);
                    break;
                case 2:
                    i = DialogHelper.readIntField(parcel, header);
                    break;
                case 3:
                    intent = DialogHelper.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    DialogHelper.skipField(parcel, header);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, start);
        return new zaa(responseCode, i, intent);

    }

    @Override
    public final Object[] newArray(int size) {
        return new zaa[size];
    }

}
