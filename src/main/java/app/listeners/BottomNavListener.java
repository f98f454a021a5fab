/*
 * Sends bottom navigation taps on MainActivity to the matching page, and sends users who are not
 * logged in to SMS login instead of the settings page.
 */
package app.listeners;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import cn.veltatix.plane.org.R;

import app.util2.UserSession;
import app.accountkit.SmsLoginLauncher;

import com.veltatix.plane.v.MainActivity;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    
    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nd:
                MainActivity.reloadRoute(activity);
                return true;
            case R.id.ne:
                MainActivity.showRecordFragment(activity);
                return true;
            // The return value tells BottomNavigationView whether to select the tapped item, so
            // returning false leaves the previous tab highlighted while login opens.
            case R.id.nc:
                if (UserSession.isLoggedIn()) {
                    MainActivity.showSettingsFragment(activity);
                    return true;
                } else {
                    SmsLoginLauncher.startSmsLogin(activity, activity);
                    return false;
                }
        }
        // Item ids not handled above are still reported as selected.
        return true;
    }
}
