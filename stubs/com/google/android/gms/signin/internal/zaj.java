package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' com.google.android.gms.signin.internal.zaj (not available here): the answer to a request
 * to resolve the account: how it went, and the service's response, if any.
 */
public final class zaj implements Parcelable {
    public static final Parcelable.Creator<zaj> CREATOR = new Parcelable.Creator<zaj>() {
        @Override
        public zaj createFromParcel(Parcel parcel) {
            return new zaj(parcel.readInt(), parcel.<ConnectionResult>readParcelable(ConnectionResult.class.getClassLoader()),
                    parcel.readParcelable(zaj.class.getClassLoader()));
        }

        @Override
        public zaj[] newArray(int size) {
            return new zaj[size];
        }
    };
    public final int versionCode;
    public final ConnectionResult result;
    public final Parcelable response;

    public zaj(int versionCode, ConnectionResult result, Parcelable response) {
        this.versionCode = versionCode;
        this.result = result;
        this.response = response;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeParcelable(this.result, flags);
        dest.writeParcelable(this.response, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
