package com.veltatix.plane.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import app.dialog2.PlainView;
import app.helper.DialogHelper;
import app.permission.Permission;
import app.util2.Callback;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class ScreenActivity extends BaseActivity {
        @Override
        public int initContentView() {
            return R.layout.bt;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    public static class RecordingCallback implements Callback {
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(Permission permission) {
            calls.add("success " + permission.name);
        }

        @Override
        public void onRetry(Permission permission) {
            calls.add("retry " + permission.name);
        }

        @Override
        public void onFailure(Permission permission) {
            calls.add("failure " + permission.name);
        }
    }

    public ScreenActivity open() {
        // the permission answers are reported to the backend: a run names its address (no request is sent here)
        System.setProperty("plane.rest.url", "http://localhost/");
        return Robolectric.buildActivity(ScreenActivity.class).setup().get();
    }

    @Test
    public void showsAndDismissesTheLoadingAndAMessageDialog() {
        ScreenActivity activity = open();

        activity.showLoadingDialog();
        PlainView loading = activity.loadingDialog;
        assertTrue(loading.isShowing());
        activity.dismissLoadingDialog();
        assertFalse(loading.isShowing());
        assertNull(activity.loadingDialog);

        activity.showDialog(new Permission("", false, false));
        assertTrue(activity.confirmCancelDialog.isShowing());
        activity.confirmCancelDialog.cancelView.performClick();
        assertFalse(activity.confirmCancelDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listPickerWritesThePickedItemIntoItsTextView() {
        ScreenActivity activity = open();
        TextView field = new TextView(activity);

        activity.showSelectDialog(new ArrayList<>(Arrays.asList("Parent", "Spouse", "Sibling")), field, null);
        shadowOf(Looper.getMainLooper()).idle();
        activity.selectDialog.recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("Spouse", field.getText().toString());
    }

    @Test
    public void grantedPermissionSucceedsAndRefusedOneShowsTheDialog() {
        ScreenActivity activity = open();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecordingCallback callback = new RecordingCallback();
        DialogHelper.requestPermission(Manifest.permission.CAMERA, activity, callback);
        assertEquals(Arrays.asList("success " + Manifest.permission.CAMERA), callback.calls);

        // the screens ask for permissions whose names are hidden strings, blank here
        activity.requestPermission("");
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("");
        fragment.onRequestPermissionsResult(42, new String[] {""}, new int[] {PackageManager.PERMISSION_DENIED});

        assertTrue(activity.confirmCancelDialog.isShowing());
        assertEquals(activity.getString(R.string.m2) + activity.getString(R.string.mc),
                activity.confirmCancelDialog.messageView.getText().toString());
    }
}
