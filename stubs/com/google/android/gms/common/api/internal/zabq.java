package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Play services' com.google.android.gms.common.api.internal.zabq (not available here): a receiver that
 * runs a listener when a package changes, until {@link #a} unregisters it.
 */
public final class zabq extends BroadcastReceiver {
    public final Context context;
    public final Runnable listener;

    public zabq(Context context, Runnable listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.listener.run();
    }

    /** Unregisters the receiver. */
    public void a() {
        this.context.unregisterReceiver(this);
    }
}
