package app.service2;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import app.packageinfo.PackageHelperHolder;
import app.promo.XorStrings;

import java.util.Collections;
import java.util.List;

public class ServiceBinder {
    public static volatile ServiceBinder instance;
    public static final Object LOCK = new Object();

    public ServiceBinder() {
        List loggingBlacklist = Collections.EMPTY_LIST;
    }

    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        return instance;
    }

    public final boolean bindServiceSafely(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i) {
        boolean isInBlacklist = false;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            XorStrings.decrypt("").equals(packageName);
            try {
                // 0x200000: the target application is in the stopped state
                if ((PackageHelperHolder.getHelper(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    isInBlacklist = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                isInBlacklist = false;
            }
        }
        if (isInBlacklist) {
            Log.w(XorStrings.decrypt(""),
                    XorStrings.decrypt(""));
            return false;
        }
        return context.bindService(intent, serviceConnection, i);
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindServiceSafely(Context context, ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }
}
