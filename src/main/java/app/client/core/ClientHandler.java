package app.client.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the retries an {@link ApiClientImpl} plans after its connection dropped: 2 tries to connect again while
 * still waiting for a Play-services update, 1 stops waiting and connects.
 */
public final class ClientHandler extends Handler {
    public final ApiClientImpl client;

    public ClientHandler(ApiClientImpl client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            ApiClientImpl.reconnect(this.client);
        } else if (message.what == 2) {
            ApiClientImpl.resumeConnect(this.client);
        }
    }
}
