/*
 * RxJava Function used by RxPermissions.mergeWithRequest in flatMap. It ignores the trigger value
 * and requests the same permissions again on every emission.
 */
package app.permission;

import io.reactivex.functions.Function;

public class PermissionsMapper implements Function {

    public final RxPermissions owner;
    public final String[] permissions;

    public PermissionsMapper(RxPermissions owner, String[] permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public Object apply(Object trigger) throws Exception {

        return owner.requestEach(permissions);
    }
}
