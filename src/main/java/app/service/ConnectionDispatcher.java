/*
 * Delivers connection events (connected, suspended, failed) to registered callbacks and failure
 * listeners on one Looper's thread. Registration adds to lists guarded by lock. If the source
 * already reports a connection, registration also posts message 1, so handleMessage later gives
 * that callback a late onConnected. Each dispatch method must run on the handler's looper, works
 * on a copy of the live list, and stops early once connected turns false or mutationCount changes;
 * disconnect() does both.
 */
package app.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import app.compat.util.Preconditions;
import app.ipc.stub.CallbackHandler;
import app.payload.auth.ApiClient;
import app.promo.XorStrings;
import app.util.log.LogUtils;

public final class ConnectionDispatcher implements Handler.Callback {
    /**
     * These are the live registrations. Dispatch loops iterate over copies, so a callback that
     * registers another during dispatch does not disturb the iteration.
     */
    public final ArrayList<ApiClient.ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    /**
     * Callbacks skipped by the success pass. The list must be empty when that pass begins, and it
     * is cleared when a success or suspension pass ends.
     */
    public final ArrayList<ApiClient.ConnectionCallbacks> pendingCallbacks = new ArrayList<>();
    public final ArrayList<ApiClient.ConnectionFailedListener> failedListeners = new ArrayList<>();

    public volatile boolean connected = false;
    /**
     * Each dispatch pass records this counter at the start and stops once it differs, so
     * disconnect() cuts a pass short even when called from inside a callback.
     */
    public final AtomicInteger mutationCount = new AtomicInteger(0);
    public boolean dispatching = false;
    public final Object lock;
    public final Handler handler;
    public final ConnectedSource listener;

    public ConnectionDispatcher(Looper looper, ConnectedSource listener) {
        this.lock = new Object();
        this.listener = listener;
        handler = new CallbackHandler(looper, this);
    }

    public interface ConnectedSource {
        boolean isConnected();
        Bundle getConnectionHint();
    }

    public final void disconnect() {
        connected = false;
        mutationCount.incrementAndGet();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Message 1 delivers a late onConnected to a callback registered while already connected.
        if (msg.what == 1) {
            ApiClient.ConnectionCallbacks connectionCallback = (ApiClient.ConnectionCallbacks) msg.obj;

            synchronized (lock) {
                // All three conditions are checked under the lock because the connection or the
                // registrations can change between posting and handling. A callback no longer in
                // the list gets nothing.
                if (this.connected && this.listener.isConnected() && this.connectionCallbacks.contains(connectionCallback)) {
                    connectionCallback.onConnected(this.listener.getConnectionHint());
                }

                return true;
            }
        } else {
            // Any other message type is logged with its what value and a stack trace. Returning
            // false tells the Handler the message was not consumed.
            Log.wtf(XorStrings.decrypt(""), LogUtils.appendLocalizedInt(XorStrings.decrypt(""), new StringBuilder(45), msg.what),
                    new Exception());
            return false;
        }
    }

    public final void onConnectionSuccess(Bundle bundle) {
        Preconditions.checkState(Looper.myLooper() == handler.getLooper(),
                XorStrings.decrypt(""));
        synchronized (lock) {
            // The lock is reentrant, so a second success pass started from inside a callback
            // reaches this check and fails it.
            Preconditions.checkState(!dispatching);
            // Queued late-connect messages are dropped because this pass reaches every registered
            // callback; otherwise those callbacks would get onConnected twice.
            handler.removeMessages(1);
            dispatching = true;
            Preconditions.checkState(pendingCallbacks.size() == 0);
            ArrayList<ApiClient.ConnectionCallbacks> connectionCallbacks = new ArrayList<>(this.connectionCallbacks);
            int count = mutationCount.get();
            // Stop as soon as the connection drops or the callback list changes.
            Iterator<ApiClient.ConnectionCallbacks> iterator = connectionCallbacks.iterator();
            // Example: with callbacks [a, b, c], if a's onConnected calls disconnect(), the count
            // changes and the loop ends before b.
            while (iterator.hasNext() && connected && listener.isConnected() && mutationCount.get() == count) {
                ApiClient.ConnectionCallbacks callback = iterator.next();
                if (!pendingCallbacks.contains(callback)) {
                    callback.onConnected(bundle);
                }
            }

            pendingCallbacks.clear();
            dispatching = false;
        }
    }

    public final void onConnectionSuspended(int cause) {
        Preconditions.checkState(Looper.myLooper() == handler.getLooper(),
                XorStrings.decrypt(""));
        // Queued late-connect messages are removed before the lock is taken, so a callback
        // registered just before suspension is not told it connected.
        handler.removeMessages(1);
        synchronized (lock) {
            dispatching = true;
            ArrayList<ApiClient.ConnectionCallbacks> connectionCallbacks = new ArrayList<>(this.connectionCallbacks);
            int count = mutationCount.get();
            Iterator<ApiClient.ConnectionCallbacks> iterator = connectionCallbacks.iterator();
            while (iterator.hasNext() && connected && mutationCount.get() == count) {
                ApiClient.ConnectionCallbacks connectionCallback = iterator.next();
                // Unlike the success pass, this checks the live list, so a callback removed
                // earlier in the same pass is skipped.
                if (this.connectionCallbacks.contains(connectionCallback)) {
                    connectionCallback.onConnectionSuspended(cause);
                }
            }

            this.pendingCallbacks.clear();
            dispatching = false;
        }
    }

    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Preconditions.checkState(Looper.myLooper() == handler.getLooper(),
                XorStrings.decrypt(""));
        handler.removeMessages(1);
        synchronized (lock) {
            // Failure listeners follow the same copy-and-counter rule, but no dispatching flag is
            // set, and connected is checked before each listener.
            ArrayList<ApiClient.ConnectionFailedListener> connectionFailedListeners = new ArrayList<>(failedListeners);
            int count = mutationCount.get();
            for (final ApiClient.ConnectionFailedListener failedListener : connectionFailedListeners) {
                if (!connected || mutationCount.get() != count) {
                    break;
                } else if (failedListeners.contains(failedListener)) {
                    failedListener.onConnectionFailed(connectionResult);
                }
            }
        }
    }

    public final void registerConnectionCallbacks(ApiClient.ConnectionCallbacks callbacks) {
        Preconditions.checkNotNull(callbacks);
        synchronized (lock) {
            // A duplicate is logged and not added twice. The late-connect message below is still
            // posted for it, so it can receive another onConnected.
            if (connectionCallbacks.contains(callbacks)) {
                String tag = XorStrings.decrypt("");
                String callbacksString = String.valueOf(callbacks);
                Log.w(tag,
                        new StringBuilder(callbacksString.length() + 62)
                                .append(XorStrings.decrypt("")).append(callbacksString).append(XorStrings.decrypt("")).toString());
            } else {
                connectionCallbacks.add(callbacks);
            }
        }

        // This is checked outside the lock. The message carries the callback as obj and is handled
        // later on the looper by handleMessage.
        if (listener.isConnected()) {
            handler.sendMessage(handler.obtainMessage(1, callbacks));
        }
    }

    public final void registerConnectionFailedListener(ApiClient.ConnectionFailedListener failedListener) {
        Preconditions.checkNotNull(failedListener);
        synchronized (lock) {
            if (failedListeners.contains(failedListener)) {
                String tag = XorStrings.decrypt("");
                String listenerString = String.valueOf(failedListener);
                Log.w(tag,
                        new StringBuilder(listenerString.length() + 67)
                                .append(XorStrings.decrypt("")).append(listenerString).append(XorStrings.decrypt("")).toString());
            } else {
                failedListeners.add(failedListener);
            }
        }
    }
}
