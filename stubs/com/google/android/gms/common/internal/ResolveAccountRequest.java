package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Play services' com.google.android.gms.common.internal.ResolveAccountRequest (not available here): the
 * account to resolve for a sign-in session, with the Google account signed in, if any.
 */
public final class ResolveAccountRequest implements Parcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new Parcelable.Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel parcel) {
            return new ResolveAccountRequest(parcel.readInt(), parcel.<Account>readParcelable(Account.class.getClassLoader()),
                    parcel.readInt(), parcel.<GoogleSignInAccount>readParcelable(GoogleSignInAccount.class.getClassLoader()));
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
        }
    };
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public ResolveAccountRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeParcelable(this.account, flags);
        dest.writeInt(this.sessionId);
        dest.writeParcelable(this.signInAccount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
