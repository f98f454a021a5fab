package app.permission;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import app.promo.XorStrings;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests Android runtime permissions through a headless {@link RxPermissionsFragment}
 * and emits a {@link Permission} for each requested permission.
 */
public class RxPermissions {

    @VisibleForTesting
    public FragmentProvider<RxPermissionsFragment> fragmentProvider;

    public static final String TAG = "";
    /**
     * Value emitted to trigger a request
     */
    public static final Object TRIGGER = new Object();

    /**
     * The constructor first gets the FragmentManager of its incoming FragmentActivity object
     */
    public RxPermissions(@NonNull FragmentActivity activity) {
        FragmentManager frgManager = activity.getSupportFragmentManager();
        fragmentProvider = new LazyPermissionsFragment(this, frgManager);
    }

    /**
     * Finds the RxPermissionsFragment by tag, or builds and adds one
     */
    public final RxPermissionsFragment getRxPermissionsFragment(@NonNull FragmentManager frgManager) {

        //The Tag can uniquely identify the Fragment
        RxPermissionsFragment rxPermissionsFragment = (RxPermissionsFragment) frgManager.findFragmentByTag(TAG);
        if (rxPermissionsFragment == null) {
            rxPermissionsFragment = new RxPermissionsFragment();
            //Add the Fragment to the FragmentManager with .commitNow so it is available at once
            frgManager.beginTransaction().add(rxPermissionsFragment, TAG).commitNow();
        }
        return rxPermissionsFragment;
    }

    /**
     * Waits for the trigger and then requests each permission
     */
    @SuppressWarnings("unchecked")
    public final Observable<Permission> mergeWithRequest(Observable<?> trigger, String... permissions) {
        if (null == permissions || permissions.length == 0) {
            throw new IllegalArgumentException(XorStrings.decode(""));
        }

        Observable<?> request = Observable.just(TRIGGER);
        //Stays as a trigger only if the fragment reports every permission
        for (String permission : permissions) {
            if (((LazyPermissionsFragment) fragmentProvider).getFragment().containsByPermission(permission)) {
                continue;
            }
            request = Observable.empty();
            break;
        }

        return (trigger != null ? Observable.merge(trigger, request) :
                Observable.just(TRIGGER)).flatMap(new PermissionsMapper(this, permissions));
    }

    /**
     * Emits one Permission per requested permission and asks the system for those not yet requested
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final Observable<Permission> requestEach(String... permissions) {

        final List<Observable<Permission>> list = new ArrayList<>(permissions.length);

        final List<String> unrequestedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            ((LazyPermissionsFragment) fragmentProvider).getFragment().log(XorStrings.decode("") + permission);
            if (!isMarshmallow() || ((LazyPermissionsFragment) fragmentProvider).getFragment().isGranted(permission)) {
                // Before Android 6.0, or already granted
                list.add(Observable.just(new Permission(permission, true, false)));
            } else if (isMarshmallow() && ((LazyPermissionsFragment) fragmentProvider).getFragment().isRevoked(permission)) {
                // Denied on Android 6.0 or later
                list.add(Observable.just(new Permission(permission, false, false)));
            } else {
                // Reuse the cached stream of an earlier request, or create one and request the permission below
                PublishSubject<Permission> stream = ((LazyPermissionsFragment) fragmentProvider).getFragment().getSubjectByPermission(permission);
                if (stream == null) {
                    unrequestedPermissions.add(permission);
                    stream = PublishSubject.create();
                    ((LazyPermissionsFragment) fragmentProvider).getFragment().setSubjectForPermission(permission, stream);
                }
                list.add(stream);
            }
        }
        // Handling Permissions Flows Not Requested
        if (!unrequestedPermissions.isEmpty()) {
            String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            ((LazyPermissionsFragment) fragmentProvider).getFragment().log(XorStrings.decode("") + TextUtils.join(XorStrings.decode(""), unrequestedPermissionsArray));
            ((LazyPermissionsFragment) fragmentProvider).getFragment().requestPermissions(unrequestedPermissionsArray);
        }

        return Observable.concat(Observable.fromIterable(list));
    }

    /**
     * Type of the holder that provides the RxPermissionsFragment
     */
    public interface FragmentProvider<V> {

    }


    /**
     * @return whether the device runs Android 6.0 (API 23) or later
     */
    public boolean isMarshmallow() {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
