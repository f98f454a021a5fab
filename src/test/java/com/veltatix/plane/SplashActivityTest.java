package com.veltatix.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.util2.PrefsStore;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.ui.loan.AgreementActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    final TestScheduler clock = new TestScheduler();
    final List<Throwable> errors = new ArrayList<>();

    @Before
    public void freshStoreAndClock() {
        PrefsStore.application.getSharedPreferences(PrefsStore.prefsName, 0).edit().clear().commit();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        PrefsStore.application.getSharedPreferences(PrefsStore.prefsName, 0).edit().clear().commit();
    }

    @Test
    public void freshInstallOpensTheAgreementWithItsConsentBox() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        clock.advanceTimeBy(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.gv).getVisibility());
    }

    // known limit: the consent flag (Boolean) and the user (JSON) share the one preference entry
    @Test
    public void onceConsentIsGivenTheLoginCheckThrows() {
        UserSession.setAgreed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        clock.advanceTimeBy(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(ClassCastException.class, errors.get(0).getCause().getClass());
    }
}
