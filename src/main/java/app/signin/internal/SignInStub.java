package app.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.stub.InterfaceStub;
import app.ipc.stub.ParcelUtils;
import app.promo.XorStrings;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zaj;

public abstract class SignInStub extends InterfaceStub implements SignInCallback {

    public SignInStub() {
        super(XorStrings.decrypt(""));
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        // For codes 3, 4, 6 and 7 the arguments are read and SignInCallbacks does nothing with them.
        switch (code) {

            case 3: {
                ParcelUtils.read(data, ConnectionResult.CREATOR);
                ParcelUtils.read(data, zaa.CREATOR);
                break;
            }
            case 4: {
                ParcelUtils.read(data, Status.CREATOR);
                break;
            }
            case 6: {
                ParcelUtils.read(data, Status.CREATOR);
                break;
            }
            case 7: {
                ParcelUtils.read(data, Status.CREATOR);
                ParcelUtils.read(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8:
                onResult(ParcelUtils.read(data, zaj.CREATOR));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

}
