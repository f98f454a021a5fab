package app.service;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * Shares service bindings between the clients of the app: several connections to one service use one binding.
 */
public abstract class ConnectionTracker {
    public static ConnectionTracker instance;

    public static synchronized ConnectionTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceConnectionManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Binds the connection to the service the descriptor names; false when the service cannot be bound. */
    public abstract boolean bindService(ServiceDescriptor key, ServiceConnection connection, String tag);

    public abstract void unbindService(ServiceDescriptor key, ServiceConnection connection, String tag);
}
