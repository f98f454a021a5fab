/*
 * Marker interface that AuthClient looks for on a local binder object.
 */
package credential.client;

import android.os.IInterface;

public interface ClientServiceInterface extends IInterface {
}
