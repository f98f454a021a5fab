package app.service2;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = DialogHelper.readHeader(parcel);
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        String str = null;
        ArrayList arrayList = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        float f = 0.0f;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 1:
                    i2 = DialogHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    j2 = DialogHelper.readLong(parcel, readInt);
                    break;
                case 4:
                    str = DialogHelper.readString(parcel, readInt);
                    break;
                case 5:
                    i3 = DialogHelper.readInt(parcel, readInt);
                    break;
                case 6:
                    arrayList = DialogHelper.readStringList(parcel, readInt);
                    break;
                case 8:
                    j = DialogHelper.readLong(parcel, readInt);
                    break;
                case 10:
                    str2 = DialogHelper.readString(parcel, readInt);
                    break;
                case 11:
                    i4 = DialogHelper.readInt(parcel, readInt);
                    break;
                case 12:
                    str3 = DialogHelper.readString(parcel, readInt);
                    break;
                case 13:
                    str4 = DialogHelper.readString(parcel, readInt);
                    break;
                case 14:
                    i5 = DialogHelper.readInt(parcel, readInt);
                    break;
                case 15:
                    f = DialogHelper.readFloat(parcel, readInt);
                    break;
                case 16:
                    j3 = DialogHelper.readLong(parcel, readInt);
                    break;
                case 17:
                    str5 = DialogHelper.readString(parcel, readInt);
                    break;
                default:
                    DialogHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, i);
        return new WakeLockEvent(i2, j2, i4, str, i3, arrayList, str3, j, i5, str2, str4, f, j3, str5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WakeLockEvent[i];
    }

}
