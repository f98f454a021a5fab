/*
 * Holds a remote binder and returns it from asBinder, so subclasses act as IInterface views of
 * that object.
 */
package credential.client;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteInterfaceHolder implements IInterface {
    public final IBinder binder;

    public RemoteInterfaceHolder(IBinder binder, String descriptor) {
        super();
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
