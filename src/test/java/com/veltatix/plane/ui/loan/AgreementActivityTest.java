package com.veltatix.plane.ui.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.util2.PrefsStore;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Before
    @After
    public void freshStore() {
        PrefsStore.application.getSharedPreferences(PrefsStore.prefsName, 0).edit().clear().commit();
    }

    AgreementActivity open() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementActivity.openServiceAgreementNeedAgreeBox(splash); // as SplashCallback opens it on a fresh install
        return Robolectric.buildActivity(AgreementActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void consentPageDeclineAndAccept() {
        AgreementActivity page = open();
        WebView web = page.findViewById(R.id.qu);
        // known limit: the extra keys are blank, the Boolean replaced the type: no title, the page loads ""
        assertEquals("", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertEquals("", page.titleBar.titleText.getText().toString());
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        assertEquals(View.GONE, page.findViewById(R.id.fu).getVisibility());

        page.findViewById(R.id.ah).performClick();
        assertEquals(page.getString(R.string.n8), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        page.agreeCheckBox.performClick();
        assertTrue(page.confirmButton.isSelected());
        try {
            page.confirmButton.performClick();
            fail("the login check read the consent flag as the user");
        } catch (ClassCastException expected) {
            // known limit: setAgreed(true) then isLoggedIn() read the one preference entry
        }
        assertTrue(UserSession.isAgreed());

        AgreementActivity declined = open();
        declined.findViewById(R.id.am).performClick();
        assertTrue(declined.isFinishing());
    }
}
