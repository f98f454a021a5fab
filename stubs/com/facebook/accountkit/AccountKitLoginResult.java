package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the phone-login kit's sign-in result (the kit is not served), handed back by
 * {@link com.facebook.accountkit.ui.AccountKitActivity} under {@link #RESULT_KEY}: the authorization code of a
 * sign-in, or that it was cancelled, or an error.
 */
public class AccountKitLoginResult implements Parcelable {

    /** Extra of the result Intent that holds the result. */
    public static final String RESULT_KEY = "account_kit_login_result";

    public final String authorizationCode;
    public final boolean cancelled;
    public final AccountKitError error;

    public AccountKitLoginResult(String authorizationCode, boolean cancelled, AccountKitError error) {
        this.authorizationCode = authorizationCode;
        this.cancelled = cancelled;
        this.error = error;
    }

    public AccountKitError getError() {
        return error;
    }

    /** The authorization code of the sign-in. */
    public String h() {
        return authorizationCode;
    }

    /** Whether the user cancelled the sign-in. */
    public boolean i() {
        return cancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorizationCode);
        dest.writeInt(cancelled ? 1 : 0);
        dest.writeString(error == null ? null : error.type.name());
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel source) {
            String code = source.readString();
            boolean cancelled = source.readInt() == 1;
            String error = source.readString();
            return new AccountKitLoginResult(code, cancelled,
                    error == null ? null : new AccountKitError(AccountKitError.a_2.valueOf(error)));
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
