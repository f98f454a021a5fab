package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.service.ConnectionInfoCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.internal.zzb (not available here): the connection info a
 * service hands back (extras and the features it offers). It writes itself in the layout {@link ConnectionInfoCreator}
 * reads it back from.
 */
public final class zzb implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzb> CREATOR = new ConnectionInfoCreator();
    public final Bundle extras;
    public final Feature[] features;

    public zzb(Bundle extras, Feature[] features) {
        this.extras = extras;
        this.features = features;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, this.extras);
        SafeParcelWriter.writeTypedArray(dest, 2, this.features, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
