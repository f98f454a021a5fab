package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class ServiceConnectionManagerTest {

    @Test
    public void bindsToTheServiceAndUnbindsAfterTheLastConnectionLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceDescriptor key = new ServiceDescriptor(app.getPackageName(), "test.action.BIND", false, 0);
        ComponentName component = new ComponentName(app.getPackageName(), "test.Service");
        Binder binder = new Binder();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(key.getIntent(app), component, binder);
        ServiceConnectionManager manager = new ServiceConnectionManager(app);
        RecordingConnection connection = new RecordingConnection();

        assertTrue(manager.bindService(key, connection, "test"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binder, connection.binder);
        assertEquals(component, connection.name);

        manager.unbindService(key, connection, "test");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty()); // kept a while for a quick rebind
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(manager.disconnectDelayMs));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(manager.serviceConnections.isEmpty());
    }

    static final class RecordingConnection implements ServiceConnection {
        ComponentName name;
        IBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            this.name = name;
            this.binder = binder;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            this.binder = null;
        }
    }
}
