package app.liveness.camera;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.listener.InitCallback;
import app.liveness.model.FaceRegionConfig;
import app.liveness.model.SessionConfig;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class CameraLivenessControllerTest {

    @Test
    public void releaseBeforeTheStartThreadFinishesDoesNotCrashIt() throws Exception {
        InitCallback listener = (InitCallback) Proxy.newProxyInstance(InitCallback.class.getClassLoader(),
                new Class<?>[] {InitCallback.class}, (proxy, method, args) -> null);
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch released = new CountDownLatch(1);
        AtomicReference<Thread> starter = new AtomicReference<>();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // holds the start thread at its first step until the screen has released the controller
        CameraLivenessController controller = new CameraLivenessController(listener, new FaceRegionConfig(false, 1.0F, 0.0F, 90),
                new SessionConfig(), Robolectric.setupActivity(Activity.class), new Handler(Looper.getMainLooper())) {
            @Override
            public void advanceWhenReady() {
                starter.set(Thread.currentThread());
                Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash.set(e));
                started.countDown();
                try {
                    released.await();
                } catch (InterruptedException ignored) {
                }
            }
        };
        started.await();
        controller.release();
        released.countDown();
        starter.get().join(10000);

        assertNull(crash.get());
    }
}
