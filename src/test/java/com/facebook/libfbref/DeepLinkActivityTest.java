package com.facebook.libfbref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import deeplink.core.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class DeepLinkActivityTest {

    @Test
    public void handsTheIncomingLinkOnAndOpensTheApp() {
        Intent incoming = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/offer?c=1"));
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, incoming).create().get();

        assertEquals("https://example.test/offer?c=1",
                PreferenceManager.getDefaultSharedPreferences(activity).getString(Launcher.LINK_KEY, null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.veltatix.plane.SplashActivity", started.getComponent().getClassName()); // the launcher activity
        assertTrue(activity.isFinishing());
    }
}
