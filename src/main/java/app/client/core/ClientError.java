package app.client.core;

/**
 * An error one of the clients of an {@link ApiClientImpl} ran into.
 */
public final class ClientError {
}
