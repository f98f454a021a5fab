package app.service.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class ReferrerClientTest {

    // What ServiceInit starts at application start; its listener, ServiceCleanup, is not in the build yet
    // (UserSession/PrefsStore wait for MyApplication).
    @Test
    public void withoutAPlayStoreServiceTheSetupEndsUnavailable() {
        Application app = RuntimeEnvironment.getApplication();
        ReferrerClient client = new ReferrerClient(app);
        RecordingListener listener = new RecordingListener();

        client.startConnect(listener);

        assertEquals(Collections.singletonList(2), listener.statuses);
        assertEquals(0, client.state);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    static final class RecordingListener implements ConfigSchema {
        final List<Integer> statuses = new ArrayList<>();

        @Override
        public void onStatusChanged(int status) {
            this.statuses.add(status);
        }

        @Override
        public void onReady() {
        }
    }
}
