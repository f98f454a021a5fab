package com.veltatix.plane.account;

import static com.veltatix.plane.v.MainActivityTest.dialogText;
import static com.veltatix.plane.v.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.activity.listeners.AppConfigCallback;
import app.activity.listeners.ProfileNameCallback;
import app.helper.DialogHelper;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.AppConfig;
import com.veltatix.plane.bean.InviteInfo;
import com.veltatix.plane.emergency.PersonalInfoActivity;
import com.veltatix.plane.ui.loan.AgreementActivity;
import com.veltatix.plane.v.MainActivity;
import com.veltatix.plane.v.MainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account tab (opened by its tab) and the pages it opens, each started with its caller's Intent; server
 * answers are handed to the screens' own callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

    @Before
    public void freshStore() throws Exception {
        MainActivityTest.freshStart();
    }

    @After
    public void leaveStoreEmpty() {
        MainActivityTest.clearStore();
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // signed in: the header shows the masked phone (the mask is blank: first three and last digit, README) and the
    // name the summary answer gives; the rows open their pages; log out asks, its request fails, the user is cleared
    @Test
    public void accountTab() throws Exception {
        MainActivityTest.signIn();
        MainActivity main = MainActivityTest.startMain();
        main.confirmCancelDialog.dismiss();
        main.bottomNav.findViewById(R.id.ne).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = main.recordFragment;
        assertEquals("0810", home.nameText.getText().toString());
        assertEquals(main.getString(R.string.lm), home.loginText.getText().toString());
        InviteInfo summary = new InviteInfo();
        summary.name = "Budi";
        new ProfileNameCallback(home).onResult(summary);
        assertEquals("Budi", home.phoneText.getText().toString());

        home.cardLayout.performClick();
        assertEquals(PersonalInfoActivity.class.getName(), started(main));
        home.faqLayout.performClick();
        assertEquals(FeatureListActivity.class.getName(), started(main));
        home.serviceLayout.performClick();
        assertEquals(DescriptionActivity.class.getName(), started(main));
        home.creditLayout.performClick();
        assertEquals(MenuActivity.class.getName(), started(main));
        home.agreementLayout.performClick();
        assertEquals(AgreementActivity.class.getName(), started(main));

        home.repaymentLayout.performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.kb), dialogText(logout));
        logout.findViewById(R.id.og).performClick();
        assertTrue(main.loadingDialog.isShowing());
        waitFor(() -> main.loadingDialog == null);
        assertEquals(main.getString(R.string.nm), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
        assertEquals(main.getString(R.string.ll), home.loginText.getText().toString());
        assertEquals("", home.nameText.getText().toString());
        assertEquals("", home.phoneText.getText().toString());
    }

    // the settings menu (signed in) opens the account information; its configuration request fails, the phone, the
    // rows and the name are read from the store, whose keys are blank: each shows the stored user (README); the
    // configuration answer stores the customer-service number, the phone row dials it with a blank action
    @Test
    public void accountInfo() throws Exception {
        MainActivityTest.signIn();
        String user = UserSession.storage.getString(UserSession.userKey);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MenuActivity.openMenu(caller);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        menu.menuItemTwo.performClick();
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> info.loadingDialog == null);
        assertEquals(user, info.phoneText.getText().toString());
        assertEquals(user, info.firstLabel.getText().toString());
        assertEquals(user, info.thirdValue.getText().toString());

        AppConfig config = new AppConfig();
        config.customerMobile = "0211234567";
        new AppConfigCallback(info).onResult(config);
        assertEquals("0211234567", info.phoneText.getText().toString());
        info.phoneLayout.performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals("", dial.getAction());
        assertEquals(Uri.parse("0211234567"), dial.getData());
        info.titleBar.leftButton.performClick();
        assertTrue(info.isFinishing());
    }

    // the menu: the account row opens the account information, the other row has no action, back closes
    @Test
    public void menu() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MenuActivity.openMenu(caller);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        assertEquals(menu.getString(R.string.lx), menu.titleBar.titleText.getText().toString());
        menu.menuItemOne.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        menu.menuItemTwo.performClick();
        assertEquals(AccountInfoActivity.class.getName(), started(menu));
        menu.titleBar.leftButton.performClick();
        assertTrue(menu.isFinishing());
    }

    // about us: no stored configuration, so the default text with the app name
    @Test
    public void description() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DescriptionActivity.openDescription(caller);
        DescriptionActivity about = Robolectric.buildActivity(DescriptionActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(DialogHelper.formatMessage(about, about.getString(R.string.nu)),
                about.descriptionText.getText().toString());
        assertEquals(about.getString(R.string.lr), about.titleBar.titleText.getText().toString());
        about.titleBar.leftButton.performClick();
        assertTrue(about.isFinishing());
    }

    // the questions: one row per question, a tap shows the answer, a second tap hides it
    @Test
    public void featureList() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FeatureListActivity.openFeatureList(caller);
        FeatureListActivity faq = Robolectric.buildActivity(FeatureListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        String[] questions = faq.getResources().getStringArray(R.array.a0);
        assertEquals(questions.length, faq.listView.getAdapter().getCount());
        View row = faq.listView.getAdapter().getView(0, null, faq.listView);
        assertEquals(questions[0], ((TextView) row.findViewById(R.id.p1)).getText().toString());
        View answer = row.findViewById(R.id.p0);
        assertEquals(View.GONE, answer.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(row.findViewById(R.id.g5).isSelected());
        row.performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    // the help page (nothing in the app starts it): its rows open the service agreement and the privacy page
    @Test
    public void help() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(help.getString(R.string.n4), help.titleBar.titleText.getText().toString());
        help.firstHelpLayout.performClick();
        Intent service = shadowOf(help).getNextStartedActivity();
        help.secondHelpLayout.performClick();
        Intent privacy = shadowOf(help).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        help.titleBar.leftButton.performClick();
        assertTrue(help.isFinishing());
    }
}
