/*
 * Acts as the local Binder side of an interface.
 */
package credential.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {

    public InterfaceStub(String descriptor) {
        // Attaching under the descriptor lets queryLocalInterface return this object in the same
        // process, which the createServiceInterface methods check for.
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes past the last user call code are left to Binder itself
        if(code <= IBinder.LAST_CALL_TRANSACTION) {
            // Checks that the incoming data carries this interface's token before
            // handleTransaction reads it.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        else {
            handled = super.onTransact(code, data, reply, flags);
        }

        if(handled) {
            return true;
        }

        // Calls left unhandled by Binder also reach handleTransaction.
        return this.handleTransaction(code, data, reply, flags);
    }

    /**
     * Subclasses override this to serve calls; this version throws.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
