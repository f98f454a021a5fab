/*
 * Attaches one tagged SmsLoginFragment to an activity and reuses any fragment already registered
 * under FRAGMENT_TAG. SmsLoginLauncher creates a host for each login and starts the login through
 * the fragment field.
 */
package app.accountkit;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import app.promo.XorStrings;

import com.veltatix.plane.accountkit.SmsLoginFragment;

public class AccountKitHost {
    public interface LoginCallback {};

    /**
     * The TAG for the fragment
     */
    public static final String FRAGMENT_TAG = XorStrings.decrypt("");

    /**
     * The inner fragment used for start SMS login
     */
    public SmsLoginFragment fragment;

    /**
     * Constructor
     */
    public AccountKitHost(FragmentActivity activity) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        SmsLoginFragment fragment = (SmsLoginFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new SmsLoginFragment();
            final FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // Runs the add at once rather than on a later pass, so a second host built soon after
            // finds this fragment by tag instead of adding another.
            fm.executePendingTransactions();
        }
        this.fragment = fragment;
    }
}
