package app.signin.internal;

import android.os.IBinder;

import app.ipc.stub.ParcelProxy;
import app.promo.XorStrings;

public final class SignInProxy extends ParcelProxy implements SignInInterface {

    public SignInProxy(IBinder binder) {
        super(binder, XorStrings.decrypt(""));
    }

}
