package app.permission;

import d.a.d.n;

public class PermissionsMapper implements n {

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
