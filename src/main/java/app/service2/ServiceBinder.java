/*
 * Provides one shared ServiceBinder per process that binds to a service only when the target
 * package is not in the stopped state, and unbinds through the given context. Callers get the
 * instance from getInstance, bind with bindServiceSafely, and later release the same
 * ServiceConnection with unbindServiceSafely.
 */
package app.service2;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.packageinfo.PackageHelperHolder;
import app.promo.XorStrings;

import java.util.Collections;
import java.util.List;

public class ServiceBinder {
    /**
     * volatile so that a thread which sees a non-null instance also sees it fully constructed by
     * the double-checked lock below.
     */
    public static volatile ServiceBinder instance;
    public static final Object LOCK = new Object();

    public ServiceBinder() {
        List loggingBlacklist = Collections.EMPTY_LIST;
    }

    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                // Checked again under LOCK so that two threads racing past the first check create
                // only one instance.
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        return instance;
    }

    /**
     * An intent without an explicit component skips the check and binds directly. A package that
     * cannot be found counts as not stopped, so binding is still tried; a stopped one returns
     * false without binding.
     */
    public final boolean bindServiceSafely(Context context, String tag, Intent intent, ServiceConnection serviceConnection, int flags) {
        boolean stopped = false;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            XorStrings.decrypt("").equals(packageName);
            try {
                if ((PackageHelperHolder.getHelper(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    stopped = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                stopped = false;
            }
        }
        if (stopped) {
            Log.w(XorStrings.decrypt(""),
                    XorStrings.decrypt(""));
            return false;
        }
        return context.bindService(intent, serviceConnection, flags);
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindServiceSafely(Context context, ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }
}
