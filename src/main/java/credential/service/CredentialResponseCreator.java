/*
 * Rebuilds a zzs object from a parcel section holding one Credential at field id 1. Every other id
 * is skipped, and the credential stays null if field 1 never appears.
 */
package credential.service;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.internal.auth_api.zzs;

public final class CredentialResponseCreator implements Parcelable.Creator {
    public CredentialResponseCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = DialogHelper.readHeader(parcel);
        Credential credential = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A header whose low 16 bits are not 1 is skipped.
            if((header & 65535) != 1) {
                DialogHelper.skipUnknownField(parcel, header);
            }
            else {
                credential = DialogHelper.readParcelable(parcel, header, Credential.CREATOR);
            }
        }

        // Closes the section at the end recorded by readHeader.
        DialogHelper.finishHeader(parcel, end);
        return new zzs(credential);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
