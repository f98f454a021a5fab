package app.client.core;

/**
 * Connects an {@link ApiClientImpl} again once Play services has been updated.
 */
public final class UpdateListener implements Runnable {
    public final ApiClientImpl client;

    public UpdateListener(ApiClientImpl client) {
        this.client = client;
    }

    @Override
    public void run() {
        ApiClientImpl.reconnect(this.client);
    }
}
