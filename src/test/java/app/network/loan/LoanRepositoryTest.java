package app.network.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.net.PipelineRecorder;

import cn.veltatix.plane.org.R;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoanRepositoryTest {

    // With the blank header names CommonHeadersInterceptor refuses every request before it is sent
    // (IllegalArgumentException "name is empty"): each call reaches its listener as ErrorHandler's last branch.
    @Test
    public void everyCallReachesItsListenerWithTheRefusedHeaderError() throws Exception {
        MockWebServer server = PipelineRecorder.server();
        int requestsBefore = server.getRequestCount();
        LoanRepository repository = LoanRepository.Holder.instance;
        PipelineRecorder[] listeners = new PipelineRecorder[10];
        for (int i = 0; i < listeners.length; i++) {
            listeners[i] = new PipelineRecorder();
        }
        repository.createLoanApp("1", listeners[0]);
        repository.updateLoanApp("1", "BANK", "123", "quota", "path", 0L, listeners[1]);
        repository.loadSigns(listeners[2]);
        repository.loadLoanWithProfile("", listeners[3]);
        repository.loadAccount(listeners[4]);
        repository.loadActivitiesWithAccount(listeners[5]);
        repository.loadPendingItems(listeners[6]);
        repository.loadProfileDetail(listeners[7]);
        repository.loadStatus(listeners[8]);
        repository.loadAccountsWithProfile(listeners[9]);

        String text = RuntimeEnvironment.getApplication().getString(R.string.fi);
        for (PipelineRecorder listener : listeners) {
            assertTrue(listener.await().done);
            assertNull(listener.result);
            assertEquals("", listener.code);
            assertEquals(text, listener.message);
        }
        assertEquals(requestsBefore, server.getRequestCount());
    }

    // no server configured: the client is made on first use, so the class loads and the blank hidden default
    // fails ApiClient's own check there
    @Test
    public void withoutAServerTheClassLoadsAndFirstUseFails() throws Exception {
        PipelineRecorder.server();
        LoanApi configured = LoanApiClient.api;
        String url = System.clearProperty("plane.rest.url");
        LoanApiClient.api = null;
        try {
            Class.forName(LoanApiClient.class.getName());
            LoanApiClient.getInstance();
            fail();
        } catch (RuntimeException expected) {
            assertEquals("", expected.getMessage());
        } finally {
            System.setProperty("plane.rest.url", url);
            LoanApiClient.api = configured;
        }
    }
}
