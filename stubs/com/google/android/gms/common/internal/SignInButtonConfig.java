package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.service.SignInButtonConfigCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.internal.SignInButtonConfig (not available here): the look
 * of a sign-in button and the scopes it asks for. It writes itself in the layout {@link SignInButtonConfigCreator}
 * reads it back from.
 */
public final class SignInButtonConfig implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SignInButtonConfig> CREATOR = new SignInButtonConfigCreator();
    public final int versionCode;
    public final int buttonSize;
    public final int colorScheme;
    public final Scope[] scopes;

    public SignInButtonConfig(int versionCode, int buttonSize, int colorScheme, Scope[] scopes) {
        this.versionCode = versionCode;
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
        this.scopes = scopes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeInt(dest, 2, this.buttonSize);
        SafeParcelWriter.writeInt(dest, 3, this.colorScheme);
        SafeParcelWriter.writeTypedArray(dest, 4, this.scopes, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
