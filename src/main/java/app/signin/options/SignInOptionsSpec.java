package app.signin.options;

import app.payload.auth.ApiSpec;

public interface SignInOptionsSpec extends ApiSpec.ClientOptions {

}
