package com.cytalin.camerasdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.hardware.Camera;

import com.cytalin.camerasdk.error.CameraErrorHandler;
import com.cytalin.camerasdk.mediarecord.AudioEncoderThread;
import com.cytalin.camerasdk.mediarecord.MediaMuxerThread;
import com.cytalin.camerasdk.mediarecord.VideoEncoderThread;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSdkTest {

    @Test
    public void deadCameraServerThrowsWhenTheHandlerIsAskedTo() {
        CameraErrorHandler handler = new CameraErrorHandler(Robolectric.setupActivity(Activity.class), true);
        assertThrows(RuntimeException.class, () -> handler.onError(Camera.CAMERA_ERROR_SERVER_DIED, null));
    }

    /** Stop while both encoders still wait for the recording to start, as the muxer's shutdown does. */
    @Test
    public void encoderThreadsWaitingForRecordingEndWhenStopped() throws InterruptedException {
        VideoEncoderThread video = new VideoEncoderThread(16, 16, new WeakReference<MediaMuxerThread>(null));
        AudioEncoderThread audio = new AudioEncoderThread(new WeakReference<MediaMuxerThread>(null));
        for (Thread thread : new Thread[] {video, audio}) {
            thread.setDaemon(true);
            thread.start();
            for (int i = 0; i < 500 && thread.getState() != Thread.State.WAITING; i++) {
                Thread.sleep(10);
            }
        }
        video.requestStop();
        audio.requestStop();
        video.join(3000);
        audio.join(3000);
        assertFalse(video.isAlive());
        assertFalse(audio.isAlive());
    }
}
