package app.service.client;

/**
 * Listener of a {@link ReferrerBase} connection.
 */
public interface ReferrerStateListener {

    /** The setup ended: 0 connected, 1 the bind was refused, 2 no usable service, 3 busy or already closed. */
    void onStatusChanged(int status);

    /** The service went away. */
    void onServiceDisconnected();
}
