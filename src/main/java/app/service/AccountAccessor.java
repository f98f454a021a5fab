package app.service;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface through which a service asks the app for the account to use.
 */
public interface AccountAccessor extends IInterface {

    Account getAccount() throws RemoteException;

    /** The app's side of the interface: the app has no account to give. */
    class AccountAccessorStub extends Binder implements AccountAccessor {

        @Override
        public Account getAccount() {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
