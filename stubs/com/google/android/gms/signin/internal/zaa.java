package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.signin.internal.SignInResponseCreator;

/**
 * Stand-in for Play services' com.google.android.gms.signin.internal.zaa (not available here): a sign-in response: its
 * code and the intent that carries on. It writes itself in the layout {@link SignInResponseCreator} reads it back
 * from.
 */
public final class zaa implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zaa> CREATOR = new SignInResponseCreator();
    public final int versionCode;
    public final int responseCode;
    public final Intent intent;

    public zaa(int versionCode, int responseCode, Intent intent) {
        this.versionCode = versionCode;
        this.responseCode = responseCode;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeInt(dest, 2, this.responseCode);
        SafeParcelWriter.writeParcelable(dest, 3, this.intent, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
