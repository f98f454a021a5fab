package com.veltatix.plane.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import app.net.PipelineRecorder;

import cn.veltatix.plane.org.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @BeforeClass
    public static void pointAtLocalServer() throws Exception {
        System.setProperty("plane.rest.url", PipelineRecorder.server().url("/").toString());
    }

    @Test
    public void withoutANetworkTheMainScreenOpensTheInfoPageWhoseButtonTriesAgain() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, next).setup().get();
        assertEquals(info.getString(R.string.aj), info.mTitleBar.titleText.getText().toString());
        info.mSubmitBtn.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());

        InfoActivity back = Robolectric.buildActivity(InfoActivity.class, next).setup().get();
        back.mTitleBar.leftButton.performClick();
        assertTrue(back.isFinishing());
    }
}
