package app.service3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Log;

import app.service.client.ReferrerClient;

import com.veltatix.plane.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceInitTest {

    @Test
    public void withoutAPlayStoreServiceTheReferrerSetupEndsUnavailable() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        ShadowLog.clear();
        ShadowLog.setLoggable(ReferrerClient.logTag, Log.VERBOSE);

        ServiceInit.initialize(application); // as MyApplication.onCreate starts it

        // the client's two lines (setup started, service unavailable); status 2 reaches ReferrerReceiver, which only
        // logs a blank text; a refused bind or a wrong package would warn, a failure would log an error
        List<Integer> levels = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            levels.add(item.type);
        }
        assertEquals(Arrays.asList(Log.VERBOSE, Log.VERBOSE), levels);
        assertTrue(shadowOf(application).getBoundServiceConnections().isEmpty());
    }
}
