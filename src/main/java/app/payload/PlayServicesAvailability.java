package app.payload;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.common.api.internal.zabq;

/**
 * What the copied client code asks about Play services being there.
 */
public class PlayServicesAvailability extends BaseAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    /** The errors a user can fix: install (1), update (2) and enable (3), the ones ErrorMessages has a button for. */
    public boolean isUserResolvable(Context context, int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3;
    }

    /** Runs the listener when a package is added or replaced, until the returned receiver is unregistered. */
    public zabq registerUpdateReceiver(Context context, Runnable listener) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        zabq receiver = new zabq(context, listener);
        context.registerReceiver(receiver, filter);
        return receiver;
    }
}
