/*
 * Fetches the account from an AccountAccessor over Binder. It returns null when the accessor is
 * null or when the remote call fails.
 */
package app.service;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import app.promo.XorStrings;

public class AccountAccessorHelper extends AccountAccessor.AccountAccessorStub {
   public static Account resolveAccount(AccountAccessor accessor) {
      if(accessor == null) {
         return null;
      } else {
         // The remote call runs under this process's identity instead of the caller's. The finally
         // block restores the caller's identity on both the success path and the failure path.
         long identity = Binder.clearCallingIdentity();

         Account account;
         try {
            account = accessor.getAccount();
         } catch (RemoteException e) {
            Log.w(XorStrings.decrypt(""), XorStrings.decrypt(""));
            return null;
         } finally {
            Binder.restoreCallingIdentity(identity);
         }

         return account;
      }
   }
}
