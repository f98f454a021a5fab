package app.client.core;

/**
 * A request a connection may take over instead of the client (see {@link ApiClientImpl#hasPendingRequest}).
 */
public interface ClientRequest {
}
