package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import credential.client.IntentCreator;

/**
 * Stand-in for Play services' com.google.android.gms.internal.auth.zzah (not available here): a text with a pending
 * intent. It writes itself in the layout {@link IntentCreator} reads it back from.
 */
public final class zzah implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzah> CREATOR = new IntentCreator();
    public final int versionCode;
    public final String text;
    public final PendingIntent intent;

    public zzah(int versionCode, String text, PendingIntent intent) {
        this.versionCode = versionCode;
        this.text = text;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeString(dest, 2, this.text);
        SafeParcelWriter.writeParcelable(dest, 3, this.intent, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
