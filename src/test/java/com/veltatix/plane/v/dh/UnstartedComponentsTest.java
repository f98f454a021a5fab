package com.veltatix.plane.v.dh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.account.KreditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Components nothing in the app starts, started as the host would (KroEmpActivity and StaticPageActivity only
 * show their layouts: ScreensOpenTest).
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedComponentsTest {

    // the button shows a Snackbar whose text and action label are blank
    @Test
    public void kreditSnackbar() {
        KreditActivity kredit = Robolectric.buildActivity(KreditActivity.class).setup().get();
        assertNotNull(kredit.getSupportActionBar());
        kredit.findViewById(R.id.ek).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup parent = (ViewGroup) kredit.findViewById(R.id.ek).getParent();
        Snackbar.SnackbarLayout bar = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                bar = (Snackbar.SnackbarLayout) parent.getChildAt(i);
            }
        }
        assertNotNull(bar);
        assertEquals("", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
    }

    // the service binds nothing: onBind throws with its (blank) message
    @Test
    public void welcServiceRefusesBinding() {
        MyWelcService service = Robolectric.buildService(MyWelcService.class).create().get();
        try {
            service.onBind(new Intent(RuntimeEnvironment.getApplication(), MyWelcService.class));
            fail("bound");
        } catch (UnsupportedOperationException expected) {
            assertEquals("", expected.getMessage());
        }
    }
}
