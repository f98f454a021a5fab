package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.image.WebImageCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.images.WebImage (not available here): an image on the web
 * and its size. It writes itself in the layout {@link WebImageCreator} reads it back from.
 */
public final class WebImage implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<WebImage> CREATOR = new WebImageCreator();
    public final int versionCode;
    public final Uri url;
    public final int width;
    public final int height;

    public WebImage(int versionCode, Uri url, int width, int height) {
        this.versionCode = versionCode;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, this.url, flags);
        SafeParcelWriter.writeInt(dest, 3, this.width);
        SafeParcelWriter.writeInt(dest, 4, this.height);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
