package app.signin.internal;

import app.common.helper.DialogHelper;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int responseCode;
        Intent intent;
        int end = DialogHelper.beginHeader(parcel);
        responseCode = 0;
        intent = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    versionCode = DialogHelper.readIntField(parcel, header);
                    break;
                case 2:
                    responseCode = DialogHelper.readIntField(parcel, header);
                    break;
                case 3:
                    intent = DialogHelper.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    DialogHelper.skipField(parcel, header);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, end);
        return new zaa(versionCode, responseCode, intent);

    }

    @Override
    public final Object[] newArray(int size) {
        return new zaa[size];
    }

}
