package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.listeners.ReLoginEvent;
import app.promo.XorStrings;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    public static class ReLoginSubscriber {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void reLogin(ReLoginEvent event) {
            events.add(event);
        }
    }

    @Test
    public void amountAndPeriodTexts() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Rp 1.500.000", DialogHelper.formatAmount(1500000, context));
        assertEquals("14 days", DialogHelper.formatPeriod(context, 14));
    }

    @Test
    public void postedEventReachesRegisteredSubscriber() {
        Bus bus = DialogHelper.getDefault();
        ReLoginSubscriber subscriber = new ReLoginSubscriber();
        bus.register(subscriber);
        ReLoginEvent event = new ReLoginEvent();
        // SubscriberRegistry files untagged subscribers under its default tag (a hidden string, blank here)
        bus.post(XorStrings.decrypt(""), event);
        shadowOf(Looper.getMainLooper()).idle();
        bus.unregister(subscriber);

        assertEquals(1, subscriber.events.size());
        assertTrue(subscriber.events.get(0) == event);
    }
}
