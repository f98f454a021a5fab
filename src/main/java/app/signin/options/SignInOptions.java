package app.signin.options;

import android.support.annotation.Nullable;

import app.payload.auth.ApiSpec;

public final class SignInOptions implements ApiSpec.ApiOptions.NoOptions {

    public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, false, null, null);

    public final boolean allowOffline;
    public final boolean forceRefreshToken;
    @Nullable
    public final String serverClientId;

    public final boolean idTokenRequested;

    public final boolean allowGuest;

    @Nullable
    public final String hostedDomain;
    @Nullable
    public final Long startTimeMillis;
    @Nullable
    public final Long endTimeMillis;

    // Every instance holds the default values; the arguments are not stored.
    public SignInOptions(boolean allowOffline, boolean forceRefreshToken, String serverClientId, boolean idTokenRequested, String hostedDomain, boolean allowGuest, Long startTimeMillis, Long endTimeMillis) {
        this.allowOffline = false;
        this.forceRefreshToken = false;
        this.serverClientId = null;
        this.idTokenRequested = false;
        this.allowGuest = false;
        this.hostedDomain = null;
        this.startTimeMillis = null;
        this.endTimeMillis = null;
    }

    @Nullable
    public final Long getStartTimeMillis() {
        return this.startTimeMillis;
    }

    @Nullable
    public final Long getEndTimeMillis() {
        return this.endTimeMillis;
    }

}
