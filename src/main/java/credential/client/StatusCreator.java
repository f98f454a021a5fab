/*
 * Rebuilds a zzv object from a parcel section by reading field headers up to readHeader's end. Id
 * 1 is an int version and id 2 a string, and all other ids are skipped. An absent field stays 0 or
 * null.
 */
package credential.client;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzv;

public final class StatusCreator implements Parcelable.Creator {
    public StatusCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = DialogHelper.readHeader(parcel);
        String text = null;
        int version = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field; for example, 0x00080001 is read as
            // field 1.
            switch(65535 & header) {
                case 1: {
                    version = DialogHelper.readIntField(parcel, header);
                    break;
                }
                case 2: {
                    text = DialogHelper.readString(parcel, header);
                    break;
                }
                default: {
                    DialogHelper.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        DialogHelper.finishHeader(parcel, end);
        return new zzv(version, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzv[size];
    }
}
