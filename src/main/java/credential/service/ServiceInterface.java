package credential.service;

import android.os.IInterface;

/**
 * Marker interface that CredentialsServiceClient looks for on local binders.
 */
public interface ServiceInterface extends IInterface {
}
