package app.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zaj;

public interface SignInCallback extends IInterface {

    void onResult(zaj signInResponse) throws RemoteException;

}
