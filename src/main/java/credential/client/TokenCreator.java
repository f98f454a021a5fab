/*
 * Rebuilds a zzab object from a parcel section by reading field headers until readHeader's end
 * position. Id 1 is an int version code, 2 a string and 3 a second int, and all other ids are
 * skipped. An absent field stays 0 or null, and a repeated id keeps the last value.
 */
package credential.client;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzab;

public final class TokenCreator implements Parcelable.Creator {
    public TokenCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = DialogHelper.readHeader(parcel);
        String text = null;
        int versionCode = 0;
        int value = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 keeps the field id; for example, 0x00040003 is read as field 3.
            switch(65535 & header) {
                case 1: {
                    versionCode = DialogHelper.readIntField(parcel, header);
                    break;
                }
                case 2: {
                    text = DialogHelper.readString(parcel, header);
                    break;
                }
                case 3: {
                    value = DialogHelper.readIntField(parcel, header);
                    break;
                }
                default: {
                    DialogHelper.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        DialogHelper.finishHeader(parcel, end);
        return new zzab(versionCode, text, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzab[size];
    }
}
