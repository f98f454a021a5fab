package app.credentials;

/**
 * Options of the auth client; the client takes none (it refuses any it is given).
 */
public final class AuthOptions {
}
