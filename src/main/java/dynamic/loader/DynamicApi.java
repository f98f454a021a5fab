package dynamic.loader;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.proxy.ReplyProxy;

/**
 * An object handed across a binder call, wrapped in a binder of its own.
 */
public interface DynamicApi extends IInterface {
    String DESCRIPTOR = "dynamic.loader.DynamicApi";

    final class Stub {

        public static DynamicApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof DynamicApi ? (DynamicApi) local : new Proxy(binder);
        }
    }

    final class Proxy extends ReplyProxy implements DynamicApi {

        public Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
