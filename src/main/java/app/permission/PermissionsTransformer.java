package app.permission;

import d.a.l;
import d.a.q;
import d.a.r;

public class PermissionsTransformer implements r {

    public final RxPermissions owner;
    public final String[] permissions;

    public PermissionsTransformer(RxPermissions owner, String[] permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public q a(l o) {

        return owner.mergeWithRequest(o, permissions);
    }
}
