/*
 * Tracks one bound service shared by a set of client connections. This record is the
 * ServiceConnection actually handed to the binder, and it passes each connect and disconnect on to
 * every client. Its state is 3 while binding, 1 after connecting, and 2 after a disconnect or a
 * failed bind. Its callbacks lock the owner's connection map, the same lock the manager's methods
 * hold.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

public final class ServiceConnectionRecord implements ServiceConnection {
   public boolean bound;
   public IBinder binder;
   public ComponentName componentName;
   public final ServiceConnectionManager owner;
   public final ServiceDescriptor key;
   public final Set<ServiceConnection> connections;
   public int state;

   public ServiceConnectionRecord(ServiceConnectionManager owner, ServiceDescriptor key) {
      this.owner = owner;
      this.key = key;
      this.connections = new HashSet<>();
      this.state = 2;
   }

   public final void bind(String tag) {
      // State 3 is set before binding, so a client added during the bind waits for the callback
      // instead of binding again.
      this.state = 3;
      this.bound = ServiceConnectionManager.getServiceBinder(this.owner).bindServiceSafely(ServiceConnectionManager.getContext(this.owner), tag, this.key.getIntent(ServiceConnectionManager.getContext(this.owner)), this, this.key.flags);
      // A successful bind arms timeout message 1, which onServiceConnected or
      // onServiceDisconnected cancels. A failed bind returns the record to state 2 and releases
      // any partial registration.
      if(this.bound) {
         Message message = ServiceConnectionManager.getHandler(this.owner).obtainMessage(1, this.key);
         ServiceConnectionManager.getHandler(this.owner).sendMessageDelayed(message, ServiceConnectionManager.getTimeoutMs(this.owner));
      } else {
         this.state = 2;

         try {
            ServiceConnectionManager.getServiceBinder(this.owner).unbindServiceSafely(ServiceConnectionManager.getContext(this.owner), this);
         } catch (IllegalArgumentException e) {
            // the service was never bound
         }
      }
   }

   @Override
   public final void onServiceConnected(ComponentName componentName, IBinder binder) {
      synchronized(ServiceConnectionManager.getConnections(this.owner)) {
         // Cancelling the timeout first keeps handleMessage from reporting a bind that has in fact
         // connected.
         ServiceConnectionManager.getHandler(this.owner).removeMessages(1, this.key);
         this.binder = binder;
         this.componentName = componentName;
         // The binder and component name are stored before clients are notified. A client that
         // binds later, in state 1, therefore receives the same pair.
         for(ServiceConnection connection : this.connections) {
            connection.onServiceConnected(componentName, binder);
         }

         this.state = 1;
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName componentName) {
      synchronized(ServiceConnectionManager.getConnections(this.owner)) {
         ServiceConnectionManager.getHandler(this.owner).removeMessages(1, this.key);
         this.binder = null;
         this.componentName = componentName;
         for(ServiceConnection connection : this.connections) {
            connection.onServiceDisconnected(componentName);
         }

         this.state = 2;
      }
   }

   public final void addConnection(ServiceConnection connection, String tag) {
      ServiceConnectionManager.getServiceBinder(this.owner);
      ServiceConnectionManager.getContext(this.owner);
      this.key.getIntent(ServiceConnectionManager.getContext(this.owner));
      // The set ignores a duplicate connection, and the manager rejects duplicates before calling
      // this method.
      this.connections.add(connection);
   }
}
