package app.client.core;

/**
 * Holds a listener registered with an {@link ApiClientImpl} until the client disconnects.
 */
public final class ListenerHolder {
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }

    /** Lets go of the listener. */
    public void cancel() {
        this.listener = null;
    }
}
