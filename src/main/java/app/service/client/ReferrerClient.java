/*
 * Binds to a remote referrer service and asks it for referrer data, which it returns wrapped in
 * ReferrerDetails. startConnect resolves an explicit service intent, checks the installed
 * package's version code and binds. The inner connection class then stores the service interface,
 * sets state 2 and reports status 0 to the listener. fetchDetails works only in that connected
 * state, and state, service and connection are shared between the client and those callbacks.
 */
package app.service.client;

import com.android.installreferrer.commons.InstallReferrerCommons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import app.core.referrer.remote.aidl.ReferrerService;
import app.promo.XorStrings;

import java.util.List;

/**
 * Client that binds to a remote service and queries it for referrer details.
 */
public class ReferrerClient extends ReferrerBase {
    public static final String logTag = XorStrings.decrypt("");
    public static final String servicePackage = XorStrings.decrypt("");
    public static final String serviceClass = XorStrings.decrypt("");
    public static final String serviceAction = XorStrings.decrypt("");
    public final Context appContext;
    /**
     * 0 after construction, a failed bind, a remote error or a disconnect; 2 once the service is
     * connected.
     */
    public int state;
    public ReferrerService service;
    public ServiceConnection connection;

    public ReferrerClient(@NonNull Context context) {
        this.state = 0;
        this.appContext = context.getApplicationContext();
    }

    /**
     * Static setters that return the stored value; the inner connection class uses them to update
     * this client.
     */
    public static ReferrerService setService(ReferrerClient client, ReferrerService service) {
        client.service = service;
        return service;
    }

    /**
     * All three must hold, so a disconnect that clears service makes this false even if connection
     * is still set.
     */
    public boolean isConnected() {
        return this.state == 2 && this.service != null && this.connection != null;
    }

    public static int setState(ReferrerClient client, int state) {
        client.state = state;
        return state;
    }

    @Override
    public void startConnect(@NonNull ReferrerStateListener listener) {
        // Status 0 is reported at once when already connected; states 1 and 3 both report status 3
        // without binding.
        if (isConnected()) {
            InstallReferrerCommons.logVerbose(logTag, XorStrings.decrypt(""));
            listener.onStatusChanged(0);
        } else if (this.state == 1) {
            InstallReferrerCommons.logWarn(logTag, XorStrings.decrypt(""));
            listener.onStatusChanged(3);
        } else if (this.state == 3) {
            InstallReferrerCommons.logWarn(logTag, XorStrings.decrypt(""));
            listener.onStatusChanged(3);
        } else {
            InstallReferrerCommons.logVerbose(logTag, XorStrings.decrypt(""));
            // The connection constructor throws for a null listener, before any intent is built or
            // any bind is tried.
            this.connection = new ReferrerConnection(listener);
            Intent serviceIntent = new Intent(serviceAction);
            boolean isServiceAvailable = false;
            serviceIntent.setComponent(new ComponentName(servicePackage, serviceClass));
            List<ResolveInfo> servicesToResolve = this.appContext.getPackageManager().queryIntentServices(serviceIntent,
                    0);
            if (servicesToResolve != null && !servicesToResolve.isEmpty()) {
                // Only the first resolved match is examined, and it must come from servicePackage
                // with a non-null class name.
                ResolveInfo resolveInfo = servicesToResolve.get(0);
                if (resolveInfo.serviceInfo != null) {
                    String resolvedServicePackage = resolveInfo.serviceInfo.packageName;
                    String resolvedServiceClass = resolveInfo.serviceInfo.name;
                    if (servicePackage.equals(resolvedServicePackage) && resolvedServiceClass != null) {
                        PackageManager packageManager = this.appContext.getPackageManager();
                        // Only bind when the installed service package is recent enough
                        try {
                            // 128 is PackageManager.GET_META_DATA. If the package is missing, the
                            // NameNotFoundException leaves isServiceAvailable false, so the code
                            // falls through to status 2.
                            if (packageManager.getPackageInfo(servicePackage, 128).versionCode >= 80837300) {
                                isServiceAvailable = true;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // treated as not available
                        }
                        if (isServiceAvailable) {
                            Intent bindIntent = new Intent(serviceIntent);
                            // On success the method returns without notifying; the listener hears
                            // status 0 later from onServiceConnected.
                            if (this.appContext.bindService(bindIntent, this.connection, Context.BIND_AUTO_CREATE)) {
                                InstallReferrerCommons.logVerbose(logTag, XorStrings.decrypt(""));
                                return;
                            }
                            InstallReferrerCommons.logWarn(logTag, XorStrings.decrypt(""));
                            this.state = 0;
                            // bindService returned false, so state goes back to 0 and status 1 is
                            // reported.
                            listener.onStatusChanged(1);
                            return;
                        }
                    }
                    // Reached when the package or class check fails or the version code is below
                    // the threshold.
                    InstallReferrerCommons.logWarn(logTag, XorStrings.decrypt(""));
                    this.state = 0;
                    listener.onStatusChanged(2);
                    return;
                }
            }
            // Reached when nothing resolves or the first match has no serviceInfo.
            this.state = 0;
            InstallReferrerCommons.logVerbose(logTag, XorStrings.decrypt(""));
            listener.onStatusChanged(2);
        }
    }

    @Override
    public ReferrerDetails fetchDetails() throws RemoteException {
        if (isConnected()) {
            Bundle bundle = new Bundle();
            // The request bundle carries this app's package name under a decoded key.
            bundle.putString(XorStrings.decrypt(""), this.appContext.getPackageName());
            try {
                // The cast assumes the stored service is a Stub.Proxy.
                ReferrerService.Stub.Proxy proxy = (ReferrerService.Stub.Proxy) this.service;
                return new ReferrerDetails(proxy.getInstallReferrer(bundle));
            } catch (RemoteException e) {
                InstallReferrerCommons.logWarn(logTag, XorStrings.decrypt(""));
                // A remote failure resets state to 0, so isConnected turns false, and the
                // exception is rethrown to the caller.
                this.state = 0;
                throw e;
            }
        }
        // Thrown whenever the client is not fully connected.
        throw new IllegalStateException(XorStrings.decrypt(""));
    }


    private final class ReferrerConnection implements ServiceConnection {
        public final ReferrerStateListener callback;

        public ReferrerConnection(ReferrerStateListener callback) {
            if (callback != null) {
                this.callback = callback;
            } else {
                throw new RuntimeException(XorStrings.decrypt(""));
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            InstallReferrerCommons.logVerbose(XorStrings.decrypt(""),
                    XorStrings.decrypt(""));
            // asInterface wraps the binder; only after it is stored and state is 2 does
            // isConnected turn true, just before the listener is told.
            ReferrerClient.setService(ReferrerClient.this, ReferrerService.Stub.asInterface(service));
            ReferrerClient.setState(ReferrerClient.this, 2);
            this.callback.onStatusChanged(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            InstallReferrerCommons.logWarn(XorStrings.decrypt(""),
                    XorStrings.decrypt(""));
            // Clearing service and resetting state lets the next startConnect go through the bind
            // branch again.
            ReferrerClient.setService(ReferrerClient.this, null);
            ReferrerClient.setState(ReferrerClient.this, 0);
            this.callback.onServiceDisconnected();
        }
    }
}
