package com.veltatix.plane.view.loan;

import static com.veltatix.plane.v.MainActivityTest.dialogText;
import static com.veltatix.plane.v.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import app.helper.DialogHelper;
import app.ui.loan2.ApplyCallback;
import app.ui.loan2.ConfirmAction;
import app.ui.loan2.QueryCallback;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.ui.loan.AgreementActivity;
import com.veltatix.plane.ui.loan.WebActivity;
import com.veltatix.plane.v.MainActivity;
import com.veltatix.plane.v.MainActivityTest;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The loans tab of a signed-in user (opened by its tab), the loan detail with the confirm-apply dialog, the record
 * detail and the repayment page. Server answers are handed to the screens' own callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class LoansTabTest {

    @Before
    public void freshStore() throws Exception {
        MainActivityTest.freshStart();
    }

    @After
    public void leaveStoreEmpty() {
        MainActivityTest.clearStore();
    }

    public static RepaymentDetail loan(String id, String status) {
        RepaymentDetail loan = new RepaymentDetail();
        loan.loanAppId = id;
        loan.status = status;
        loan.productName = "Product 3";
        loan.createTime = "1700000000000";
        loan.amount = 1500000;
        loan.period = 21;
        loan.interestAccr = 30000;
        loan.dueAmount = 1530000;
        loan.issueAmount = 1450000;
        loan.cardNo = "1234567890";
        loan.bankName = "Bank One";
        return loan;
    }

    // the loans tab of a signed-in user, opened by its tab; its first request has failed
    public static LoanListFragment loansTab() throws Exception {
        MainActivityTest.signIn();
        MainActivity main = MainActivityTest.startMain();
        main.confirmCancelDialog.dismiss();
        main.bottomNav.findViewById(R.id.nc).performClick();
        LoanListFragment loans = main.settingsFragment;
        waitFor(() -> loans.activity != null && loans.activity.loadingDialog == null);
        return loans;
    }

    // the answer: the current loan (status "": the only status the blank literals match) and one other
    public static LoanListFragment answered(LoanListFragment loans) {
        ShadowDialog.getLatestDialog().dismiss();
        ArrayList<RepaymentDetail> list = new ArrayList<>();
        list.add(loan("7", "PAID"));
        list.add(loan("8", ""));
        new QueryCallback(loans).onResult(new Pair<>(list, loan("8", "")));
        shadowOf(Looper.getMainLooper()).idle();
        return loans;
    }

    // the request fails (notice dialog, confirm loads again); the answer shows the current loan and the others in
    // the list; swipe loads again; cancelling the notice closes the app
    @Test
    public void loanList() throws Exception {
        LoanListFragment loans = loansTab();
        BaseActivity main = loans.activity;
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.fi), dialogText(notice));
        notice.findViewById(R.id.og).performClick();
        assertTrue(main.loadingDialog.isShowing());
        waitFor(() -> main.loadingDialog == null);

        answered(loans);
        assertEquals(View.VISIBLE, loans.currentLayout.getVisibility());
        assertEquals("8", loans.currentBean.getLoanAppId());
        assertEquals(main.getString(R.string.o4), loans.currentStatusText.getText().toString());
        assertEquals(DialogHelper.formatAmount(1500000, main), loans.currentAmountText.getText().toString());
        assertEquals(1, loans.loanRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, loans.actionLayout.getVisibility());

        loans.onRefresh();
        assertTrue(main.loadingDialog.isShowing());
        assertEquals(null, loans.currentBean);
        waitFor(() -> main.loadingDialog == null);
        ShadowDialog.getLatestDialog().findViewById(R.id.of).performClick();
        assertTrue(main.isFinishing());
    }

    // the current loan opens its detail; apply asks first, the request fails (one-button message); the answer
    // marks the loan applied, hides the button and clears the saved application id
    @Test
    public void loanDetail() throws Exception {
        LoanListFragment loans = answered(loansTab());
        loans.currentLayout.performClick();
        Intent open = shadowOf(loans.activity).getNextStartedActivity();
        LoanDetailActivity detail = Robolectric.buildActivity(LoanDetailActivity.class, open).setup().get();
        assertEquals("8", detail.loanAppIdText.getText().toString());
        assertEquals(detail.getString(R.string.o4), detail.statusText.getText().toString());
        assertEquals("21" + detail.getString(R.string.e1), detail.periodText.getText().toString());
        assertEquals(View.GONE, detail.defaultLayout.getVisibility());
        detail.guaranteeLink.performClick();
        assertEquals(AgreementActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        detail.confirmButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.jt), dialogText(confirm));
        confirm.findViewById(R.id.og).performClick();
        assertTrue(detail.loadingDialog.isShowing());
        waitFor(() -> detail.loadingDialog == null);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.fi), dialogText(failed));
        assertEquals(View.GONE, failed.findViewById(R.id.of).getVisibility());

        UserSession.EventTracker.track(UserSession.tokenKey, "8");
        new ApplyCallback(new ConfirmAction(detail)).onResult(ResponseBody.create(null, ""));
        assertEquals(detail.getString(R.string.jm), ShadowToast.getTextOfLatestToast());
        assertEquals(detail.getString(R.string.o2), detail.statusText.getText().toString());
        assertEquals(View.GONE, detail.confirmButton.getVisibility());
        assertEquals("", UserSession.getSavedToken());
    }

    // a loan of the list opens its record detail (status shown as it comes: the blank literals match only "")
    @Test
    public void repaymentDetail() throws Exception {
        LoanListFragment loans = answered(loansTab());
        loans.loanRecycler.measure(0, 0);
        loans.loanRecycler.layout(0, 0, 1080, 1920);
        loans.loanRecycler.getChildAt(0).findViewById(R.id.lh).performClick();
        Intent open = shadowOf(loans.activity).getNextStartedActivity();
        RepaymentDetailActivity record = Robolectric.buildActivity(RepaymentDetailActivity.class, open).setup().get();
        assertEquals("7", record.loanAppIdText.getText().toString());
        assertEquals("PAID", record.statusText.getText().toString());
        assertEquals(record.getString(R.string.m5), record.titleBar.titleText.getText().toString());
        record.titleBar.leftButton.performClick();
        assertTrue(record.isFinishing());
    }

    // the repayment page (the loans tab's second branch, which no status reaches with the blank literals, README):
    // it loads the repayment address of a stored configuration (none: blank) followed by the token
    @Test
    public void repaymentPage() throws Exception {
        LoanListFragment loans = answered(loansTab());
        LoanListFragment.openWeb(loans);
        Intent open = shadowOf(loans.activity).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = page.webView;
        assertEquals("token-1", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.loadingIcon.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "token-1");
        assertEquals(View.GONE, page.loadingIcon.getVisibility());
        page.titleBar.leftButton.performClick();
        assertTrue(page.isFinishing());
    }
}
