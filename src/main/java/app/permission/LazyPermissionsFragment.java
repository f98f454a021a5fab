package app.permission;

import android.support.v4.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

public class LazyPermissionsFragment implements RxPermissions.FragmentProvider<RxPermissionsFragment> {

    public final FragmentManager frgManager;
    public RxPermissionsFragment rxPermissionsFragment;
    public final RxPermissions owner;

    //Lazy holder, the fragment is looked up or created on first use
    public LazyPermissionsFragment(RxPermissions owner, FragmentManager manager) {
        this.owner = owner;
        this.frgManager = manager;
    }

    //Synchronized guarantees the singleness of objects
    public synchronized RxPermissionsFragment getFragment() {
        if (rxPermissionsFragment == null) {
            //Find or create the fragment
            rxPermissionsFragment = owner.getRxPermissionsFragment(frgManager);
        }
        return rxPermissionsFragment;
    }
}
