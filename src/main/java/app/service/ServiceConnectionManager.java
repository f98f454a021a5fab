/*
 * Shares one real service binding per ServiceDescriptor among many client ServiceConnections.
 * bindService creates or reuses a ServiceConnectionRecord in serviceConnections. unbindService
 * drops a client and, once no clients remain, posts a delayed message. handleMessage either
 * unbinds at that point or gives up on a bind that never connected. The map doubles as the lock
 * for these methods and for the record's callbacks. Record state 1 means connected, 2 unbound and
 * 3 binding.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.common.helper.DialogHelper;
import app.ipc.proxy.ReplyCallbackHandler;
import app.promo.XorStrings;
import app.service2.ServiceBinder;

import java.util.HashMap;

public final class ServiceConnectionManager extends ConnectionTracker implements Handler.Callback {
   public final ServiceBinder serviceBinder;
   public final Context context;
   public final Handler handler;
   public final HashMap<ServiceDescriptor, ServiceConnectionRecord> serviceConnections = new HashMap<>();
   /**
    * Message 0 runs this many milliseconds (5 seconds) after the last client leaves.
    */
   public final long disconnectDelayMs = 5000L;
   /**
    * A record still in state 3 when message 1 arrives, 300000 ms (5 minutes) after binding, is
    * treated as disconnected.
    */
   public final long timeoutMs = 300000L;

   public ServiceConnectionManager(Context context) {
      this.context = context.getApplicationContext();
      this.handler = new ReplyCallbackHandler(context.getMainLooper(), this);
      this.serviceBinder = ServiceBinder.getInstance();
   }

   public static Context getContext(ServiceConnectionManager manager) {
      return manager.context;
   }

   public static ServiceBinder getServiceBinder(ServiceConnectionManager manager) {
      return manager.serviceBinder;
   }

   public static long getTimeoutMs(ServiceConnectionManager manager) {
      return manager.timeoutMs;
   }

   public static Handler getHandler(ServiceConnectionManager manager) {
      return manager.handler;
   }

   public static HashMap getConnections(ServiceConnectionManager manager) {
      return manager.serviceConnections;
   }

   @Override
   public final boolean bindService(ServiceDescriptor key, ServiceConnection connection, String tag) {
      DialogHelper.checkNotNull(connection, XorStrings.decrypt(""));
      synchronized(this.serviceConnections) {
         ServiceConnectionRecord record = this.serviceConnections.get(key);
         // For the first client of a key, the record is created, given the connection and bound,
         // and only then stored. A failed bind therefore still leaves a record in the map, with
         // bound false.
         if(record == null) {
            record = new ServiceConnectionRecord(this, key);
            record.addConnection(connection, tag);
            record.bind(tag);
            this.serviceConnections.put(key, record);
         } else {
            // A returning client cancels the queued unbind. Handler matches the message object by
            // reference, so only a message posted with this same key object is removed.
            this.handler.removeMessages(0, key);
            if(record.connections.contains(connection)) {
               String keyText = String.valueOf(key);
               StringBuilder message = new StringBuilder(keyText.length() + 81);
               message.append(XorStrings.decrypt(""));
               message.append(keyText);
               throw new IllegalStateException(message.toString());
            }

            record.addConnection(connection, tag);
            // In state 1 the new client gets the existing binder at once. In state 2 a fresh bind
            // starts. In state 3 the client just waits, since onServiceConnected notifies every
            // connection in the set.
            switch(record.state) {
            case 1:
               connection.onServiceConnected(record.componentName, record.binder);
               break;
            case 2:
               record.bind(tag);
            }
         }

         return record.bound;
      }
   }

   @Override
   public final boolean handleMessage(Message message) {
      // Message what 0 is the delayed unbind posted by unbindService, and what 1 is the bind
      // timeout posted by ServiceConnectionRecord.bind. Any other value returns false as
      // unhandled.
      switch(message.what) {
      case 0:
         synchronized(this.serviceConnections) {
            ServiceDescriptor key = (ServiceDescriptor)message.obj;
            ServiceConnectionRecord record = this.serviceConnections.get(key);
            // A client may have bound again during the delay. The record is torn down only if it
            // still has no connections, and it leaves the map whether or not it was bound.
            if(record != null && record.connections.isEmpty()) {
               if(record.bound) {
                  XorStrings.decrypt("");
                  ServiceConnectionManager owner = record.owner;
                  // The timeout is removed before unbinding, so it cannot later act on a new
                  // record for the same key.
                  owner.handler.removeMessages(1, record.key);
                  owner = record.owner;
                  owner.serviceBinder.unbindServiceSafely(owner.context, record);
                  record.bound = false;
                  record.state = 2;
               }

               this.serviceConnections.remove(key);
            }
            return true;
         }
      case 1:
         synchronized(this.serviceConnections) {
            ServiceDescriptor key = (ServiceDescriptor)message.obj;
            ServiceConnectionRecord record = this.serviceConnections.get(key);
            // Only a record still binding (state 3) is affected. A record that connected or was
            // unbound in the meantime is left alone.
            if(record != null && record.state == 3) {
               String tag = XorStrings.decrypt("");
               String keyText = String.valueOf(key);
               StringBuilder text = new StringBuilder(keyText.length() + 47);
               text.append(XorStrings.decrypt(""));
               text.append(keyText);
               Log.wtf(tag, text.toString(), new Exception());
               // The component name falls back from the one the record last saw, to the
               // descriptor's, to one built from the package name. Clients therefore never receive
               // a null name.
               ComponentName componentName = record.componentName;
               if(componentName == null) {
                  componentName = key.componentName;
               }

               if(componentName == null) {
                  componentName = new ComponentName(key.packageName, XorStrings.decrypt(""));
               }

               // Treats the timeout as a disconnect: every client is notified and the record
               // returns to state 2, so a later bindService binds again.
               record.onServiceDisconnected(componentName);
            }
            return true;
         }
      default:
         return false;
      }
   }

   @Override
   public final void unbindService(ServiceDescriptor key, ServiceConnection connection, String tag) {
      DialogHelper.checkNotNull(connection, XorStrings.decrypt(""));
      synchronized(this.serviceConnections) {
         ServiceConnectionRecord record = this.serviceConnections.get(key);
         // Unbinding an unknown key, or a connection not registered under that key, throws
         // IllegalStateException.
         if(record == null) {
            String keyText = String.valueOf(key);
            StringBuilder message = new StringBuilder(keyText.length() + 50);
            message.append(XorStrings.decrypt(""));
            message.append(keyText);
            throw new IllegalStateException(message.toString());
         }

         if(!record.connections.contains(connection)) {
            String keyText = String.valueOf(key);
            StringBuilder message = new StringBuilder(keyText.length() + 76);
            message.append(XorStrings.decrypt(""));
            message.append(keyText);
            throw new IllegalStateException(message.toString());
         }

         record.connections.remove(connection);
         if(record.connections.isEmpty()) {
            // unbind later so a quick rebind can reuse the connection
            Message message = this.handler.obtainMessage(0, key);
            this.handler.sendMessageDelayed(message, this.disconnectDelayMs);
         }
      }
   }
}
