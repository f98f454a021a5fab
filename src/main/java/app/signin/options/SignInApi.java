package app.signin.options;

import app.payload.auth.ApiSpec;
import app.promo.XorStrings;
import app.signin.internal.SignInClient;
import app.common.helper.DialogHelper;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {

    public static final ApiSpec.ClientHolder<SignInClient> FULL_SPEC = new ApiSpec.ClientHolder<>();
    public static final ApiSpec.ClientHolder<SignInClient> SILENT_SPEC = new ApiSpec.ClientHolder<>();

    public static final ApiSpec.ClientBuilder<SignInClient, SignInOptions> SIGN_ON = new SignInClientBuilder();
    public static final ApiSpec.ClientBuilder<SignInClient, Object> SILENT_SIGN_ON = new UnsupportedClientBuilder();

    public static final ApiSpec<SignInOptions> API;

    static {
        new Scope(1, XorStrings.decrypt(""));
        new Scope(1, XorStrings.decrypt(""));
        API = new ApiSpec<>(XorStrings.decrypt(""), SIGN_ON, FULL_SPEC);
        XorStrings.decrypt("");
        DialogHelper.checkNotNull((Object) SILENT_SIGN_ON, (Object) XorStrings.decrypt(""));
        DialogHelper.checkNotNull((Object) SILENT_SPEC, (Object) XorStrings.decrypt(""));
    }

}
