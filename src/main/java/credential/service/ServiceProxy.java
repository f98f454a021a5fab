/*
 * Wraps a remote binder as a ServiceInterface when no local object is found.
 */
package credential.service;

import app.promo.XorStrings;

import android.os.IBinder;

public final class ServiceProxy extends RemoteInterfaceBase implements ServiceInterface {
    public ServiceProxy(IBinder binder) {
        super(binder, XorStrings.decrypt(""));
    }
}
