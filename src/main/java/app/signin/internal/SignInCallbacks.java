package app.signin.internal;

import com.google.android.gms.signin.internal.zaj;

public class SignInCallbacks extends SignInStub {

    @Override
    public void onResult(zaj signInResponse) {
    }

}
