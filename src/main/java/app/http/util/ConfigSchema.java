package app.http.util;

/**
 * Request configuration handed to RequestSigner; the builder passes none (null).
 */
public interface ConfigSchema {
}
