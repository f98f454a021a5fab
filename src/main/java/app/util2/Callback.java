package app.util2;

import app.permission.Permission;

public interface Callback {

    /**
     * called when permission is granted
     *
     * @param permission the permission result
     */
    void onSuccess(Permission permission);


    /**
     * called when permission is denied but can be requested again
     *
     * @param permission the permission result
     */
    void onRetry(Permission permission);


    /**
     * called when permission is denied and will not ask again
     *
     * @param permission the permission result
     */
    void onFailure(Permission permission);
}
