package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.service2.WakeLockEventCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.stats.WakeLockEvent (not available here): a logged wake-
 * lock event. It writes itself in the layout {@link WakeLockEventCreator} reads it back from.
 */
public final class WakeLockEvent implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<WakeLockEvent> CREATOR = new WakeLockEventCreator();
    public final int versionCode;
    public final long timeMillis;
    public final String name;
    public final int type;
    public final ArrayList<String> packages;
    public final long elapsedRealtime;
    public final String secondaryName;
    public final int eventType;
    public final String key;
    public final String hostPackage;
    public final int deviceState;
    public final float powerPercentage;
    public final long timeout;
    public final String codePackage;

    public WakeLockEvent(int versionCode, long timeMillis, int eventType, String name, int type,
                         ArrayList<String> packages, String key, long elapsedRealtime, int deviceState,
                         String secondaryName, String hostPackage, float powerPercentage, long timeout,
                         String codePackage) {
        this.versionCode = versionCode;
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.name = name;
        this.type = type;
        this.packages = packages;
        this.key = key;
        this.elapsedRealtime = elapsedRealtime;
        this.deviceState = deviceState;
        this.secondaryName = secondaryName;
        this.hostPackage = hostPackage;
        this.powerPercentage = powerPercentage;
        this.timeout = timeout;
        this.codePackage = codePackage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeLong(dest, 2, this.timeMillis);
        SafeParcelWriter.writeString(dest, 4, this.name);
        SafeParcelWriter.writeInt(dest, 5, this.type);
        SafeParcelWriter.writeStringList(dest, 6, this.packages);
        SafeParcelWriter.writeLong(dest, 8, this.elapsedRealtime);
        SafeParcelWriter.writeString(dest, 10, this.secondaryName);
        SafeParcelWriter.writeInt(dest, 11, this.eventType);
        SafeParcelWriter.writeString(dest, 12, this.key);
        SafeParcelWriter.writeString(dest, 13, this.hostPackage);
        SafeParcelWriter.writeInt(dest, 14, this.deviceState);
        SafeParcelWriter.writeFloat(dest, 15, this.powerPercentage);
        SafeParcelWriter.writeLong(dest, 16, this.timeout);
        SafeParcelWriter.writeString(dest, 17, this.codePackage);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
