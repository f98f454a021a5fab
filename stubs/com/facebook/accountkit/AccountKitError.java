package com.facebook.accountkit;

/**
 * Stand-in for the phone-login kit's error (the kit is not served): the kind of error only.
 */
public class AccountKitError {

    /** Kinds of error; the app names one, for a sign-in that gave no result. */
    public enum a_2 {
        e
    }

    public final a_2 type;

    public AccountKitError(a_2 type) {
        this.type = type;
    }
}
