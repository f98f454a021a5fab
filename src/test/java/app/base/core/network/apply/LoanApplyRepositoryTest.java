package app.base.core.network.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.net.PipelineRecorder;

import cn.veltatix.plane.org.R;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoanApplyRepositoryTest {

    // the submit as PersonalInfoActivity makes it: a part with a blank name holding the Base64 image; the blank
    // header names make CommonHeadersInterceptor refuse it before it is sent
    @Test
    public void submitReachesItsListenerWithTheRefusedHeaderError() throws Exception {
        MockWebServer server = PipelineRecorder.server();
        int requestsBefore = server.getRequestCount();
        MultipartBody.Part image = MultipartBody.Part.createFormData("", null, RequestBody.create(null, "aW1hZ2U="));
        PipelineRecorder listener = new PipelineRecorder();
        LoanApplyRepository.getInstance().submitLoanRequest(1000, 14, image, "device", 1L, "", "", "", listener);

        assertTrue(listener.await().done);
        assertNull(listener.result);
        assertEquals("", listener.code);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fi), listener.message);
        assertEquals(requestsBefore, server.getRequestCount());
    }
}
