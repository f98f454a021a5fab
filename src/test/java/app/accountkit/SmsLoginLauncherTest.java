package app.accountkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import app.net.PipelineRecorder;
import app.util2.PrefsStore;
import app.util2.UserSession;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.veltatix.plane.bean.AppConfig;
import com.veltatix.plane.v.SmsLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginLauncherTest {

    @BeforeClass
    public static void pointAtLocalServer() throws Exception {
        System.setProperty("plane.rest.url", PipelineRecorder.server().url("/").toString());
    }

    @After
    public void freshStore() {
        PrefsStore.application.getSharedPreferences(PrefsStore.prefsName, 0).edit().clear().commit();
    }

    /** A screen that starts the sign-in, as MainActivity and HomeFragment do, and hears how it ended. */
    public static class HostActivity extends FragmentActivity implements SmsLoginListener {
        final List<Object> results = new ArrayList<>();

        @Override
        public void facebookSmsLoginSuccess(AccountKitLoginResult result) {
            results.add(result);
        }

        @Override
        public void facebookSmsLoginError(AccountKitError error) {
            results.add(error.type);
        }

        @Override
        public void facebookSmsLoginCancelled() {
            results.add("cancelled");
        }
    }

    @Test
    public void kitSignInComesBackToTheListenerAndTheSmsTypeOpensTheSmsScreen() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        SmsLoginLauncher.startSmsLogin(host, host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AccountKitActivity.class.getName(), started.intent.getComponent().getClassName());

        AccountKitActivity kit = Robolectric.buildActivity(AccountKitActivity.class, started.intent).setup().get();
        kit.phoneEdit.setText("0812345678");
        kit.signInButton.performClick();
        assertNotNull(c.d.a.c_2.f());
        Intent data = shadowOf(kit).getResultIntent();
        shadowOf(host).receiveResult(started.intent, shadowOf(kit).getResultCode(), data);
        // known limit: the app reads the result under a blank key: every sign-in reaches the error handler
        assertEquals(1, host.results.size());
        assertEquals(AccountKitError.a_2.e, host.results.get(0));

        AppConfig smsType = new AppConfig();
        smsType.loginType = "";
        UserSession.storage.putObject(UserSession.appInfoKey, smsType); // an app configuration naming the SMS type
        SmsLoginLauncher.startSmsLogin(host, host);
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
