/*
 * Declares an empty final class with no fields or methods.
 */
package credential.client;

public final class ClientConstants {
}
