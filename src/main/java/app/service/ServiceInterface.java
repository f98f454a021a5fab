/*
 * Remote interface with a DynamicApi getter and an int version getter, implemented by
 * ServiceProxy.
 */
package app.service;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.loader.DynamicApi;

public interface ServiceInterface extends IInterface {
   DynamicApi getWrapper() throws RemoteException;

   int getVersion() throws RemoteException;
}
