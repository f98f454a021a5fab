/*
 * Lets a trigger Observable be composed with compose(). Each item it emits becomes a round of
 * Permission results through RxPermissions.mergeWithRequest, using the stored permissions.
 */
package app.permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class PermissionsTransformer implements ObservableTransformer {

    public final RxPermissions owner;
    public final String[] permissions;

    public PermissionsTransformer(RxPermissions owner, String[] permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource apply(Observable o) {

        return owner.mergeWithRequest(o, permissions);
    }
}
