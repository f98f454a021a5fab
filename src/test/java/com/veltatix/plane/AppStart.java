package com.veltatix.plane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as a phone would and prints the screen that is showing:
 * {@code mvn -B test -Dtest=AppStart}. Robolectric creates the application of the manifest (MyApplication) first;
 * this then does the host's part: it opens the launcher activity of the manifest, lets the main thread run in real
 * time, and opens each activity the showing one starts, until nothing more happens for a few seconds.
 * (Not a test: its name keeps it out of the {@code mvn -B test} run.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static final long QUIET_MILLIS = 3000;
    static final long LIMIT_MILLIS = 30000;

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application: " + application.getClass().getName());
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        ActivityController<? extends Activity> controller = open(launch);
        long start = System.currentTimeMillis();
        long lastChange = start;
        while (System.currentTimeMillis() - lastChange < QUIET_MILLIS && System.currentTimeMillis() - start < LIMIT_MILLIS) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null) {
                ActivityController<? extends Activity> previous = controller.pause();
                controller = open(next);
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
                lastChange = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        print(controller.get());
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("opening: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static void print(Activity activity) {
        System.out.println("showing: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("  texts: " + texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("  dialog: " + dialogTexts);
        }
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
