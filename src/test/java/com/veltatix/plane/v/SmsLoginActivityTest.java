package com.veltatix.plane.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import app.net.PipelineRecorder;
import app.util2.PrefsStore;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.google.gson.JsonSyntaxException;
import com.veltatix.plane.bean.AccountDetail;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginActivityTest {

    @BeforeClass
    public static void pointAtLocalServer() throws Exception {
        System.setProperty("plane.rest.url", PipelineRecorder.server().url("/").toString());
    }

    @Before
    public void requestsOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        PrefsStore.application.getSharedPreferences(PrefsStore.prefsName, 0).edit().clear().commit();
    }

    SmsLoginActivity open() {
        Activity agreement = Robolectric.buildActivity(Activity.class).setup().get();
        SmsLoginActivity.openForFirstLogin(agreement); // as the consent page and the splash open it
        return Robolectric.buildActivity(SmsLoginActivity.class, shadowOf(agreement).getNextStartedActivity()).setup().get();
    }

    @Test
    public void phoneChecksAndSendCodeWithItsCountdown() {
        SmsLoginActivity login = open();
        login.mSendBtn.performClick();
        assertEquals(login.getString(R.string.no), ShadowToast.getTextOfLatestToast());
        login.mSubmitBtn.performClick();
        assertEquals(login.getString(R.string.no), ShadowToast.getTextOfLatestToast());
        login.mProtocolCheckBox.performClick();
        assertFalse(login.mSubmitBtn.isEnabled());
        login.mProtocolCheckBox.performClick();
        assertTrue(login.mSubmitBtn.isEnabled());

        login.mPhoneEt.setText("0812345678");
        login.mSendBtn.performClick();
        assertFalse(login.mSendBtn.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // known limit: the request fails before it is sent; the label's unit is hidden: only the seconds show
        assertEquals(login.getString(R.string.fi), ShadowToast.getTextOfLatestToast());
        assertEquals("59", login.mSendBtn.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(login.mSendBtn.isEnabled());
        assertEquals(login.getString(R.string.kq), login.mSendBtn.getText().toString());
    }

    @Test
    public void threeFailedSubmitsShowThePictureCodeWhichRefreshes() throws Exception {
        SmsLoginActivity login = open();
        login.mPhoneEt.setText("0812");
        login.mSubmitBtn.performClick();
        assertEquals(login.getString(R.string.nn), ShadowToast.getTextOfLatestToast());
        login.mPhoneEt.setText("0812345678");
        login.mSubmitBtn.performClick();
        assertEquals(login.getString(R.string.np), ShadowToast.getTextOfLatestToast());
        login.mCodeEt.setText("1234");
        for (int i = 0; i < 3; i++) {
            login.mSubmitBtn.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, login.retryCount);
        assertEquals(View.VISIBLE, login.mCaptchaLayout.getVisibility());
        // known limit: the picture-code address is the base URL followed by the code
        assertRequested("/" + login.captcha);
        login.mSubmitBtn.performClick();
        assertEquals(login.getString(R.string.nl), ShadowToast.getTextOfLatestToast());

        String first = login.captcha;
        login.mRefreshCaptchaIv.performClick();
        assertNotEquals(first, login.captcha);
        assertRequested("/" + login.captcha);
    }

    static void assertRequested(String path) throws InterruptedException {
        for (RecordedRequest request; (request = PipelineRecorder.server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().equals(path)) {
                return;
            }
        }
        fail(path + " not requested");
    }

    @Test
    public void theVerifyAnswerSavesTheUserAndOpensTheMainScreen() {
        SmsLoginActivity login = open();
        login.mPhoneEt.setText("0812345678");
        login.mCodeEt.setText("1234");
        login.mSubmitBtn.performClick(); // the verify request (it fails before it is sent: known limit)
        assertTrue(login.loadingDialog.isShowing());
        AccountDetail user = new AccountDetail();
        user.token = "t1";
        user.mobile = "0812345678";
        login.new VerifyCallback(null).onResult(user); // the verify answer, as AccountRepository hands it on

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // known limit: the phone is written after the user into the one preference entry
        assertEquals("0812345678", UserSession.storage.getString(UserSession.userKey));
        try {
            UserSession.isLoggedIn();
            fail("the phone number was read as the user");
        } catch (JsonSyntaxException expected) {
        }
    }
}
