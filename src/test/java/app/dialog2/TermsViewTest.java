package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;

import app.listeners.ListResultHandler;
import app.net.PipelineRecorder;
import app.util2.PrefsStore;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.ui.loan.AgreementActivity;
import com.veltatix.plane.v.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The terms re-confirmation MainActivity shows when consent is missing as it shows the status page. */
@RunWith(RobolectricTestRunner.class)
public class TermsViewTest {

    @BeforeClass
    public static void pointAtLocalServer() throws Exception {
        System.setProperty("plane.rest.url", PipelineRecorder.server().url("/").toString());
    }

    @Before
    @After
    public void freshStore() {
        PrefsStore.application.getSharedPreferences(PrefsStore.prefsName, 0).edit().clear().commit();
    }

    MainActivity reconfirm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the pending-items answer, as LoanRepository hands it on
        new ListResultHandler(main).onResult(Collections.singletonList(new LoanProduct()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.loginDialog.isShowing());
        assertTrue(main.loginChecking);
        return main;
    }

    @Test
    public void confirmGivesConsentCancelClosesTheAppAndTheLinkOpensTheAgreement() {
        MainActivity main = reconfirm();
        Spanned text = (Spanned) main.loginDialog.messageView.getText();
        assertEquals(main.getString(R.string.n2, main.getString(R.string.app_name)), text.toString());
        text.getSpans(0, text.length(), LinkSpan.class)[0].onClick(main.loginDialog.messageView);
        assertEquals(AgreementActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.loginDialog.confirmView.performClick();
        assertFalse(main.loginDialog.isShowing());
        assertFalse(main.loginChecking);
        assertTrue(UserSession.isAgreed());
        freshStore();

        MainActivity declined = reconfirm();
        declined.loginDialog.cancelView.performClick();
        assertTrue(declined.isFinishing());
    }
}
