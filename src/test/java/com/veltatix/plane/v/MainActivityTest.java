package com.veltatix.plane.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.listeners.ActivationHandler;
import app.listeners.ConfirmDialogListener;
import app.listeners.DismissDialogListener;
import app.listeners.ListResultHandler;
import app.listeners.PairResultHandler;
import app.listeners.ReconfirmDialogListener;
import app.net.PipelineRecorder;
import app.network.error.ErrorHandler;
import app.network.error.ErrorHandlerTest;
import app.util2.PrefsStore;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.veltatix.plane.account.HomeFragment;
import com.veltatix.plane.bean.AccountDetail;
import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.ui.loan.WelcomeFragment;
import com.veltatix.plane.view.loan.LoanListFragment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import android.util.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen from its start (the launcher's Intent); the server's answers are handed to the screen's own
 * callbacks. No request leaves the app (README, known limits), so every request ends in its failure branch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // the backend setting (another test class may have cleared it) and an empty store, left empty after each test
    public static void freshStart() throws Exception {
        System.setProperty("plane.rest.url", PipelineRecorder.server().url("/").toString());
        clearStore();
    }

    public static void clearStore() {
        PrefsStore.application.getSharedPreferences(PrefsStore.prefsName, 0).edit().clear().commit();
    }

    @Before
    public void freshStore() throws Exception {
        freshStart();
    }

    @After
    public void leaveStoreEmpty() {
        clearStore();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.on)).getText().toString();
    }

    public static MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.confirmCancelDialog != null && main.loadingDialog == null);
        return main;
    }

    public static void signIn() {
        AccountDetail user = new AccountDetail();
        user.token = "token-1";
        user.mobile = "081234567890";
        UserSession.saveUser(user);
    }

    // the account check of onCreate fails: a retry dialog; its confirm checks again, a true answer loads the
    // home page (whose request fails too: the second retry dialog), a false one asks again; cancel closes
    @Test
    public void accountCheckOnStart() throws Exception {
        MainActivity main = startMain();
        String failed = main.getString(R.string.fi);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals(failed, dialogText(retry));
        assertEquals(main.getString(R.string.ni), ((TextView) retry.findViewById(R.id.og)).getText().toString());
        assertTrue(main.confirmCancelDialog.callback instanceof ConfirmDialogListener);

        retry.findViewById(R.id.og).performClick();
        assertTrue(main.loadingDialog.isShowing());
        waitFor(() -> main.loadingDialog == null && main.confirmCancelDialog.isShowing());

        main.confirmCancelDialog.dismiss();
        new ActivationHandler(main).onResult(true);
        waitFor(() -> main.confirmCancelDialog.callback instanceof DismissDialogListener);
        assertEquals(failed, main.confirmCancelDialog.message);

        main.confirmCancelDialog.dismiss();
        new ActivationHandler(main).onResult(false);
        assertEquals(main.getString(R.string.kp), dialogText(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(R.id.of).performClick();
        assertTrue(main.isFinishing());
    }

    public static ArrayList<LoanProduct> products() {
        LoanProduct product = new LoanProduct();
        product.id = 3;
        product.name = "Product 3";
        product.maxAmount = 1500000.0;
        product.maxPeriod = 30;
        ArrayList<LoanProduct> list = new ArrayList<>();
        list.add(product);
        return list;
    }

    // the answer routes by the loan status: signed out (no loan) the welcome page shows, under the consent dialog;
    // signed in, the consent flag is read from the entry that holds the user: ClassCastException (README)
    @Test
    public void routesByLoanStatus() throws Exception {
        MainActivity main = startMain();
        main.confirmCancelDialog.dismiss();
        new ListResultHandler(main).onResult(products());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof WelcomeFragment);
        assertTrue(main.bottomNav.getMenu().findItem(R.id.nd).isChecked());
        assertTrue(main.loginDialog.isShowing());

        signIn();
        RepaymentDetail loan = new RepaymentDetail();
        loan.status = "";
        loan.loanAppId = "7";
        try {
            new PairResultHandler(main).onResult(new Pair<>(products(), loan));
            fail("routed a signed-in user");
        } catch (ClassCastException expected) {
            assertSame(loan, main.loanInfo);
        }
    }

    // the welcome page loads the admin home of a stored server configuration (nothing stores one: blank, README);
    // its loading image goes when the page has loaded
    @Test
    public void welcomePage() throws Exception {
        MainActivity main = startMain();
        main.confirmCancelDialog.dismiss();
        new ListResultHandler(main).onResult(products());
        shadowOf(Looper.getMainLooper()).idle();
        WelcomeFragment welcome = main.welcomeFragment;
        assertEquals("", shadowOf(welcome.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, welcome.loadingIcon.getVisibility());
        shadowOf(welcome.webView).getWebViewClient().onPageFinished(welcome.webView, "");
        assertEquals(View.GONE, welcome.loadingIcon.getVisibility());
    }

    // the consent dialog over the home page: confirm stores the consent (a Boolean in the one entry, so the next
    // return to the screen throws in isLoggedIn, README); cancel closes the app
    @Test
    public void reconfirmDialog() throws Exception {
        MainActivity main = startMain();
        main.confirmCancelDialog.dismiss();
        new ListResultHandler(main).onResult(products());
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(main.loginChecking);
        assertTrue(main.loginDialog.callback instanceof ReconfirmDialogListener);
        assertTrue(dialogText(terms).contains(main.getString(R.string.n4)));
        terms.findViewById(R.id.og).performClick();
        assertFalse(main.loginChecking);
        assertTrue(UserSession.isAgreed());
        try {
            main.onResume();
            fail("home page reloaded after the consent");
        } catch (ClassCastException expected) {
        }

        clearStore();
        MainActivity second = startMain();
        second.confirmCancelDialog.dismiss();
        new ListResultHandler(second).onResult(products());
        ShadowDialog.getLatestDialog().findViewById(R.id.of).performClick();
        assertTrue(second.isFinishing());
    }

    // the tabs: account, home (reload), loans (signed out: the phone-login kit, the tab is not selected; signed in:
    // the loans list)
    @Test
    public void bottomNavigation() throws Exception {
        MainActivity main = startMain();
        main.confirmCancelDialog.dismiss();
        main.bottomNav.findViewById(R.id.ne).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof HomeFragment);
        assertTrue(main.bottomNav.getMenu().findItem(R.id.ne).isChecked());

        main.bottomNav.findViewById(R.id.nc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent kit = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountKitActivity.class.getName(), kit.getComponent().getClassName());
        assertTrue(main.currentFragment instanceof HomeFragment);
        assertFalse(main.bottomNav.getMenu().findItem(R.id.nc).isChecked());

        main.bottomNav.findViewById(R.id.nd).performClick();
        assertTrue(main.loadingDialog.isShowing());
        waitFor(() -> main.confirmCancelDialog.isShowing());
        assertTrue(main.confirmCancelDialog.callback instanceof DismissDialogListener);
        main.confirmCancelDialog.dismiss();

        signIn();
        main.bottomNav.findViewById(R.id.nc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof LoanListFragment);
    }

    // a rotation keeps the shown tab's fragment as the current one
    @Test
    public void rotationKeepsTheCurrentTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.confirmCancelDialog != null && main.loadingDialog == null);
        main.confirmCancelDialog.dismiss();
        main.bottomNav.findViewById(R.id.ne).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.recreate().get().currentFragment instanceof HomeFragment);
    }

    // the kit's answer is read under a blank key (README): a sign-in ends in the empty error handler, no
    // login request is made
    @Test
    public void phoneLoginResult() throws Exception {
        MainActivity main = startMain();
        main.confirmCancelDialog.dismiss();
        main.bottomNav.findViewById(R.id.nc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(main).getNextStartedActivity();
        AccountKitActivity kit = Robolectric.buildActivity(AccountKitActivity.class, request).setup().get();
        kit.phoneEdit.setText("081234567890");
        kit.signInButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(kit).getResultCode());

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(kit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.smsLoginInProgress);
        assertNull(main.loadingDialog);
        assertNull(ShadowToast.getLatestToast());
    }

    // a 401 answer posts the re-login event untagged, the screen subscribes under the blank tag (README): no toast,
    // the user stays, no sign-in opens
    @Test
    public void reLoginOn401() throws Exception {
        signIn();
        MainActivity main = startMain();
        main.confirmCancelDialog.dismiss();
        PipelineRecorder answer = new PipelineRecorder();
        new ErrorHandler().handleError(ErrorHandlerTest.httpError(401, "{\"message\":\"please sign in\"}"), answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("please sign in", answer.message);
        assertNull(ShadowToast.getLatestToast());
        assertEquals("token-1", UserSession.getToken());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
