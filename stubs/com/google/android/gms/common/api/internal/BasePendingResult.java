package com.google.android.gms.common.api.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Play services' com.google.android.gms.common.api.internal.BasePendingResult (not available here): a
 * result that comes later, which can be cancelled and which tells a callback when it is done with.
 *
 * @param <R> the type of the result
 */
public abstract class BasePendingResult<R> {
    /** Told when the result is done with. */
    public final AtomicReference<Runnable> h = new AtomicReference<>();
    public boolean canceled;

    /** Cancels the result. */
    public void a() {
        this.canceled = true;
    }

    /** Sets the callback told when the result is done with. */
    public void b(Runnable callback) {
        this.h.set(callback);
    }
}
