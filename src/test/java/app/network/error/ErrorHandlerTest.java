package app.network.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.net.NonEmptyBodyConverter;
import app.net.PipelineRecorder;

import cn.veltatix.plane.org.R;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    // an empty typed answer: NonEmptyBodyConverter's NullPointerException is handed on as an empty result
    @Test
    public void emptyBodyBecomesAnEmptyResult() throws Exception {
        PipelineRecorder listener = new PipelineRecorder();
        try {
            new NonEmptyBodyConverter(null, null).convert(ResponseBody.create(null, ""));
            fail();
        } catch (NullPointerException empty) {
            new ErrorHandler().handleError(empty, listener);
        }
        assertTrue(listener.done);
        assertNull(listener.result);
        assertNull(listener.code);
    }

    // a refused request: the server's message reaches the listener (401 also posts the sign-in event); a body
    // without a message gives the default text
    @Test
    public void httpErrorsGiveTheServersMessage() {
        PipelineRecorder refused = new PipelineRecorder();
        new ErrorHandler().handleError(httpError(401, "{\"code\":\"SIGN_IN\",\"message\":\"please sign in\"}"), refused);
        PipelineRecorder failed = new PipelineRecorder();
        new ErrorHandler().handleError(httpError(500, ""), failed);

        assertEquals("", refused.code);
        assertEquals("please sign in", refused.message);
        assertEquals("", failed.code);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fi), failed.message);
    }

    public static HttpException httpError(int status, String body) {
        return new HttpException(Response.error(status, ResponseBody.create(MediaType.parse("application/json"), body)));
    }
}
