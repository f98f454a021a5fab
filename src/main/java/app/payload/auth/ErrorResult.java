package app.payload.auth;

/**
 * The result of a call made through an {@link ApiClient}.
 */
public interface ErrorResult {
}
