/*
 * Client-side proxy for ServiceInterface. Each method sends a transaction code through
 * ReplyProxy.transact with the parcel from createRequestParcel, then reads its result from the
 * reply.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.proxy.ReplyProxy;
import app.promo.XorStrings;

import dynamic.loader.DynamicApi;

public final class ServiceProxy extends ReplyProxy implements ServiceInterface {
   public ServiceProxy(IBinder binder) {
      super(binder, XorStrings.decrypt(""));
   }

   @Override
   public final DynamicApi getWrapper() throws RemoteException {
      Parcel reply = this.transact(1, this.createRequestParcel());
      // The result is read before recycle, since a recycled parcel can be reused. Code 1 returns a
      // binder and code 2 returns an int.
      DynamicApi wrapper = DynamicApi.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return wrapper;
   }

   @Override
   public final int getVersion() throws RemoteException {
      Parcel reply = this.transact(2, this.createRequestParcel());
      int version = reply.readInt();
      reply.recycle();
      return version;
   }
}
