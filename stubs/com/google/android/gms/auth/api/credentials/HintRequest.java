package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;

/**
 * Stand-in for Play services' com.google.android.gms.auth.api.credentials.HintRequest (not available here): what the
 * hint picker should offer; the app sets nothing in it, so it writes nothing.
 */
public final class HintRequest {

    public void writeToParcel(Parcel dest, int flags) {
    }
}
