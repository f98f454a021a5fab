package app.service;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import app.payload.BaseAvailability;
import app.payload.PlayServicesAvailability;

/**
 * Base of the clients of the copied Play-services code: what a client is built with, the hooks its subclasses fill
 * in, and its connection. The copy names neither the Play-services package nor (its hooks give blanks) a service
 * action, so there is no service to bind: {@link #connect} reports Play services missing (error 1).
 *
 * @param <T> the interface of the service the client talks to
 */
public abstract class BaseGmsClient<T extends IInterface> {
    public final Context context;
    public final Looper looper;
    public final ConnectionTracker connectionTracker;
    public final PlayServicesAvailability availability;
    public final int serviceId;
    public final ConnectionCallbacksAdapter connectionCallbacks;
    public final ConnectionFailedListenerAdapter connectionFailedListener;
    public final String realClientName;
    public T service;

    public BaseGmsClient(Context context, Looper looper, ConnectionTracker connectionTracker,
                         PlayServicesAvailability availability, int serviceId,
                         ConnectionCallbacksAdapter connectionCallbacks,
                         ConnectionFailedListenerAdapter connectionFailedListener, String realClientName) {
        this.context = context;
        this.looper = looper;
        this.connectionTracker = connectionTracker;
        this.availability = availability;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.realClientName = realClientName;
    }

    /** The service interface for the binder of the bound service. */
    public abstract T createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public Bundle getExtras() {
        return new Bundle();
    }

    /** Same as {@link #getExtras}, unless a client gives other ones. */
    public Bundle getExtraArgs() {
        return getExtras();
    }

    public boolean requiresSignIn() {
        return false;
    }

    /** Same as {@link #requiresSignIn}, unless a client tells it otherwise. */
    public boolean createRequestParcel() {
        return requiresSignIn();
    }

    /** Whether the client signs the user in. */
    public boolean isUsable() {
        return false;
    }

    /** The lowest Play-services version the client works with. */
    public int getPriority() {
        return BaseAvailability.GOOGLE_PLAY_SERVICES_VERSION;
    }

    /** Same as {@link #getPriority}, unless a client tells it otherwise. */
    public int getMinApkVersion() {
        return getPriority();
    }

    public void connect(DefaultCallbacks callbacks) {
        ConnectionResult missing = new ConnectionResult(1, null, null);
        callbacks.onReportServiceBinding(missing);
        if (this.connectionFailedListener != null) {
            this.connectionFailedListener.onConnectionFailed(missing);
        }
    }

    public void disconnect() {
        this.service = null;
    }

    public boolean isConnected() {
        return this.service != null;
    }

    public Bundle getConnectionHint() {
        return null;
    }

    public final T getService() throws DeadObjectException {
        if (this.service == null) {
            throw new DeadObjectException();
        }
        return this.service;
    }

    /** Hears how binding the service went; the default leaves it to the client's listeners. */
    public static class DefaultCallbacks {

        public void onReportServiceBinding(ConnectionResult result) {
        }
    }
}
