package app.core.referrer.remote.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

/**
 * The Play Store's install-referrer service, reached through the install-referrer library's binder interface.
 */
public interface ReferrerService extends IGetInstallReferrerService {

    final class Stub {

        public static ReferrerService asInterface(IBinder binder) {
            return binder == null ? null : new Proxy(IGetInstallReferrerService.Stub.asInterface(binder));
        }

        /** Calls the service through the library's proxy. */
        public static final class Proxy implements ReferrerService {
            public final IGetInstallReferrerService remote;

            public Proxy(IGetInstallReferrerService remote) {
                this.remote = remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle request) throws RemoteException {
                return this.remote.getInstallReferrer(request);
            }

            @Override
            public IBinder asBinder() {
                return this.remote.asBinder();
            }
        }
    }
}
