package bus.thread;

import android.os.Looper;

import app.promo.XorStrings;
import bus.EventBus;

/**
 * 要求在主线程调用的Poster，不在主线程时抛出异常。
 *
 * @see EventBus
 */
public final class MainThreadPoster implements Poster {

    @Override
    public void post(EventBus bus) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(XorStrings.decrypt("") + bus + XorStrings.decrypt("") + Looper.myLooper());
        }
    }
}
