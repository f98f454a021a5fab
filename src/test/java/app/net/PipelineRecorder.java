package app.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.dialog.ValueListener;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test support: records what reaches a screen's ValueListener; and a MockWebServer on this machine that the app's
 * base-URL setting points at (one per Robolectric sandbox, before the first request is made).
 */
@SuppressWarnings("rawtypes")
public class PipelineRecorder implements ValueListener {
    public static MockWebServer server;

    public boolean done;
    public Object result;
    public String code;
    public String message;

    public static synchronized MockWebServer server() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody("{}");
                }
            });
            server.start();
            System.setProperty("plane.rest.url", server.url("/").toString());
        }
        return server;
    }

    @Override
    public void onResult(Object value) {
        result = value;
        done = true;
    }

    @Override
    public void onFailure(String errcode, String message) {
        this.code = errcode;
        this.message = message;
        done = true;
    }

    // runs the main looper until the answer has been handed on (the request runs on RxJava's io scheduler)
    public PipelineRecorder await() throws InterruptedException {
        for (int i = 0; i < 500 && !done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }
}
