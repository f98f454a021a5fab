package app.liveness.callback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class LivenessDetectorTest {

    @Test
    public void tempFileCleanupStaysInsideTheAppsOwnFolder() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        File shared = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
        File own = new File(activity.getExternalFilesDir(null), "frame.tmp");
        for (File file : new File[] {shared, own}) {
            file.getParentFile().mkdirs();
            new FileOutputStream(file).close();
        }
        LivenessDetector detector = new LivenessDetector();
        detector.activity = activity;

        detector.deleteTempFiles();

        assertTrue(shared.exists());
        assertFalse(own.exists());
    }
}
