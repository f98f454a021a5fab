package app.client.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * What a {@link ConnectionManager} tells the client it connects for.
 */
public interface ClientController {

    void onConnected(Bundle connectionHint);

    void onConnectionFailed(ConnectionResult result);

    /** The connection dropped; a cause of 1 asks to connect again once Play services is updated, unless skipRetry. */
    void onConnectionSuspended(int cause, boolean skipRetry);
}
