package app.client.core;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.payload.auth.ApiSpec;
import app.payload.auth.ErrorResult;

/**
 * Connects the clients of an {@link ApiClientImpl} and runs the calls made through them.
 */
public interface ConnectionManager {

    <A extends ApiSpec.ClientOptionsBase, T extends ApiCall<? extends ErrorResult, A>> T enqueue(T call);

    void connect();

    ConnectionResult blockingConnect();

    void disconnect();

    void suspend();

    boolean isConnected();

    boolean hasPendingRequest(ClientRequest request);

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
