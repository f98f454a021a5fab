/*
 * Rebuilds a zzah object from a parcel section by reading field headers until the end position
 * given by readHeader. Field id 1 is an int version, 2 is a string and 3 is a PendingIntent read
 * through its own CREATOR, and any other id is skipped. A field that never appears keeps 0 or
 * null, and a repeated id keeps the last value read.
 */
package credential.client;

import app.common.helper.DialogHelper;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzah;

public final class IntentCreator implements Parcelable.Creator {
    public IntentCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = DialogHelper.readHeader(parcel);
        int version = 0;
        PendingIntent intent = null;
        String text = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 keeps only the field id; for example, 0x00040001 gives 1.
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
                    intent = DialogHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                default: {
                    DialogHelper.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        DialogHelper.finishHeader(parcel, end);
        // The constructor takes text before the intent, which is not the order the field ids run
        // in.
        return new zzah(version, text, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzah[size];
    }
}
