/*
 * Rebuilds a zzaf object from a parcel section. The section's end comes from readHeader, and the
 * loop reads one field header at a time until that position. Field id 1 is an int version, 2 is a
 * string and 3 is a byte array, and unknown ids are skipped. A missing field keeps its default (0
 * or null), and a repeated id keeps the last value read.
 */
package credential.client;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzaf;

public final class DataCreator implements Parcelable.Creator {
    public DataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = DialogHelper.readHeader(parcel);
        String text = null;
        int version = 0;
        byte[] bytes = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id; for example, header 0x00080002 gives
            // id 2, and the full header goes to the read helpers.
            switch(65535 & header) {
                case 1: {
                    version = DialogHelper.readIntField(parcel, header);
                    break;
                }
                case 2: {
                    text = DialogHelper.readString(parcel, header);
                    break;
                }
                case 3: {
                    bytes = DialogHelper.readByteArray(parcel, header);
                    break;
                }
                default: {
                    DialogHelper.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Closes the section at its recorded end before building the result.
        DialogHelper.finishHeader(parcel, end);
        return new zzaf(version, text, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaf[size];
    }
}
