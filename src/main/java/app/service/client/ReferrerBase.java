package app.service.client;

import android.os.RemoteException;

/**
 * A connection to the install-referrer service: started once, then asked for the referrer details.
 */
public abstract class ReferrerBase {

    /** Starts connecting; the listener hears how the setup ended, and later whether the service went away. */
    public abstract void startConnect(ReferrerStateListener listener);

    /** The referrer details of this app; only while connected. */
    public abstract ReferrerDetails fetchDetails() throws RemoteException;
}
