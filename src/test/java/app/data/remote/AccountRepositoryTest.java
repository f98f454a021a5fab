package app.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.net.PipelineRecorder;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.ContactInfo;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {

    // With the blank header names CommonHeadersInterceptor refuses every request before it is sent: each call
    // reaches its listener through the data/remote error relays and ErrorHandler's last branch; the calls without
    // a listener end in their stack-trace relays.
    @Test
    public void everyCallReachesItsListenerWithTheRefusedHeaderError() throws Exception {
        MockWebServer server = PipelineRecorder.server();
        int requestsBefore = server.getRequestCount();
        AccountRepository repository = AccountRepository.getInstance();
        PipelineRecorder[] listeners = new PipelineRecorder[15];
        for (int i = 0; i < listeners.length; i++) {
            listeners[i] = new PipelineRecorder();
        }
        repository.reportEvent("login");
        repository.reportAction("", "", "");
        repository.markMessageRead("7");
        repository.fetchConfig(listeners[0]);
        repository.sendSmsCode("0812", listeners[1]);
        repository.verifyCaptchaCode("123456", "", "", "0812", "", listeners[2]);
        repository.login(null, "code", listeners[3]);
        repository.checkAccountInfo(listeners[4]);
        repository.getSummary(listeners[5]);
        repository.logout(listeners[6]);
        repository.getProfile(listeners[7]);
        repository.updatePersonalInfo("Ann", "3201", "1990-01-01", "F", "single", "Employee", "North", "City",
                "District", "Area", "12345", "2 years", "none", "ann@example.com", "0813", listeners[8]);
        repository.getListByType("occupation", listeners[9]);
        repository.getRecordList(listeners[10]);
        repository.updateRecords(Collections.singletonList(new ContactInfo()), listeners[11]);
        repository.getDetail("PROVINCE", 0, listeners[12]);
        repository.calculateLoan(1000, 14, "DAY", 1L, listeners[13]);
        repository.getNotices(listeners[14]);

        String text = RuntimeEnvironment.getApplication().getString(R.string.fi);
        for (PipelineRecorder listener : listeners) {
            assertTrue(listener.await().done);
            assertNull(listener.result);
            assertEquals("", listener.code);
            assertEquals(text, listener.message);
        }
        assertEquals(requestsBefore, server.getRequestCount());
    }
}
