package bus.thread;

import android.os.Looper;

import app.promo.XorStrings;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;

/**
 * 要求在主线程调用的ThreadEnforcer，不在主线程时抛出异常。
 *
 * @see Bus
 */
public final class MainThreadEnforcer implements ThreadEnforcer {

    @Override
    public void enforce(Bus bus) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(XorStrings.decrypt("") + bus + XorStrings.decrypt("") + Looper.myLooper());
        }
    }
}
