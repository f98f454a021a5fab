package app.common.base.data.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.net.PipelineRecorder;

import cn.veltatix.plane.org.R;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {

    // With the blank header names CommonHeadersInterceptor refuses every request (the uploads at their content
    // type): the file list and each upload reach their listener with ErrorHandler's last branch.
    @Test
    public void filesAndUploadsReachTheirListenerWithTheRefusedHeaderError() throws Exception {
        MockWebServer server = PipelineRecorder.server();
        int requestsBefore = server.getRequestCount();
        File photo = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        AuthRepository repository = AuthRepository.getInstance();
        PipelineRecorder[] listeners = new PipelineRecorder[4];
        for (int i = 0; i < listeners.length; i++) {
            listeners[i] = new PipelineRecorder();
        }
        repository.fetchProfileAndBanks(listeners[0]);
        repository.uploadDocument(photo, listeners[1]);
        repository.uploadFile(photo, "back", listeners[2]);
        repository.uploadFileWithAction(photo, "", "paySlip", "", listeners[3]);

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
