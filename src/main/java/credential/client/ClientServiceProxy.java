/*
 * Wraps a remote binder as a ClientServiceInterface when no local object is found.
 */
package credential.client;

import app.promo.XorStrings;

import android.os.IBinder;

public final class ClientServiceProxy extends RemoteInterfaceHolder implements ClientServiceInterface {
    public ClientServiceProxy(IBinder binder) {
        super(binder, XorStrings.decrypt(""));
    }
}
