package app.signin.options;

import app.payload.auth.ApiSpec;
import app.promo.XorStrings;
import app.signin.internal.SignInClient;
import app.common.helper.DialogHelper;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {

    public static final ApiSpec.ClientHolder<SignInClient> CLIENT_KEY = new ApiSpec.ClientHolder<>();
    public static final ApiSpec.ClientHolder<SignInClient> SILENT_CLIENT_KEY = new ApiSpec.ClientHolder<>();

    public static final ApiSpec.ClientBuilder<SignInClient, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();
    public static final ApiSpec.ClientBuilder<SignInClient, Object> SILENT_CLIENT_BUILDER = new UnsupportedClientBuilder();

    public static final ApiSpec<SignInOptions> API;

    static {
        new Scope(1, XorStrings.decrypt(""));
        new Scope(1, XorStrings.decrypt(""));
        API = new ApiSpec<>(XorStrings.decrypt(""), CLIENT_BUILDER, CLIENT_KEY);
        XorStrings.decrypt("");
        DialogHelper.checkNotNull(SILENT_CLIENT_BUILDER, XorStrings.decrypt(""));
        DialogHelper.checkNotNull(SILENT_CLIENT_KEY, XorStrings.decrypt(""));
    }

}
