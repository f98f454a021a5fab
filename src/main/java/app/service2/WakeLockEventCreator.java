/*
 * Rebuilds a WakeLockEvent from a parcel. It reads tagged entries until the end offset from
 * readHeader, keeps each value in a local chosen by the low 16 bits of its header, then passes
 * them all to the constructor. Ids 3, 7 and 9 have no case and, like any other unknown id, are
 * skipped. Times are read as longs, the power value as a float and the package list as a list of
 * strings.
 */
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
        long elapsedRealtime = 0;
        long timeMillis = 0;
        long timeout = 0;
        String name = null;
        ArrayList packages = null;
        String secondaryName = null;
        String key = null;
        String hostPackage = null;
        String codePackage = null;
        int versionCode = 0;
        int type = 0;
        int eventType = 0;
        // Every local keeps its default (0, 0.0f or null) when its id is missing from the parcel.
        int deviceState = 0;
        float powerPercentage = 0.0f;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            // Cases are keyed by id, not by position, so entries can arrive in any order; for
            // example, a header masking to 11 sets eventType even if it comes before id 2.
            switch (0xffff & readInt) {
                case 1:
                    versionCode = DialogHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    timeMillis = DialogHelper.readLong(parcel, readInt);
                    break;
                case 4:
                    name = DialogHelper.readString(parcel, readInt);
                    break;
                case 5:
                    type = DialogHelper.readInt(parcel, readInt);
                    break;
                case 6:
                    packages = DialogHelper.readStringList(parcel, readInt);
                    break;
                case 8:
                    elapsedRealtime = DialogHelper.readLong(parcel, readInt);
                    break;
                case 10:
                    secondaryName = DialogHelper.readString(parcel, readInt);
                    break;
                case 11:
                    eventType = DialogHelper.readInt(parcel, readInt);
                    break;
                case 12:
                    key = DialogHelper.readString(parcel, readInt);
                    break;
                case 13:
                    hostPackage = DialogHelper.readString(parcel, readInt);
                    break;
                case 14:
                    deviceState = DialogHelper.readInt(parcel, readInt);
                    break;
                case 15:
                    powerPercentage = DialogHelper.readFloat(parcel, readInt);
                    break;
                case 16:
                    timeout = DialogHelper.readLong(parcel, readInt);
                    break;
                case 17:
                    codePackage = DialogHelper.readString(parcel, readInt);
                    break;
                default:
                    DialogHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        DialogHelper.finishHeader(parcel, i);
        // Argument order differs from id order: eventType (id 11) is third and type (id 5) fifth,
        // so any change here must follow the constructor, not the switch.
        return new WakeLockEvent(versionCode, timeMillis, eventType, name, type, packages, key, elapsedRealtime, deviceState, secondaryName, hostPackage, powerPercentage, timeout, codePackage);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WakeLockEvent[i];
    }

}
