package app.payload.auth;

/**
 * A result that arrives later.
 *
 * @param <R> the type of the result
 */
public interface PendingResult<R> {
}
