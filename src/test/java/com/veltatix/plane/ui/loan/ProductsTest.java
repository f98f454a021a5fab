package com.veltatix.plane.ui.loan;

import static com.veltatix.plane.v.MainActivityTest.dialogText;
import static com.veltatix.plane.v.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.helper.DialogHelper;
import app.listeners.ActivationHandler;
import app.ui.adapter2.OptionAdapter;
import app.ui.adapter2.ProductCallback;
import app.ui.loan.BookingResultCallback;
import app.ui.loan.FlipperListCallback;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.account.MenuActivity;
import com.veltatix.plane.bean.AppConfig;
import com.veltatix.plane.bean.LoanInfo;
import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.bean.NoticeBean;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.emergency.PersonalInfoActivity;
import com.veltatix.plane.v.MainActivity;
import com.veltatix.plane.v.MainActivityTest;
import com.veltatix.plane.v.dh.ProductListFragment;

import java.util.Arrays;
import java.util.Locale;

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
 * The product screens from their starts: the home tab's product list (as the route hands it on), the decoy list,
 * the amount and period trial and the fee details. Server answers are handed to the screens' own callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    Locale locale;

    @Before
    public void freshStore() throws Exception {
        locale = Locale.getDefault();
        MainActivityTest.freshStart();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        MainActivityTest.clearStore();
    }

    // the route of a signed-in user's loan: the list's two argument keys are blank, the loan replaces the list,
    // the list throws at its first layout (README); the notice answer fills the ticker; the apply's answers
    @Test
    public void loanProductList() throws Exception {
        MainActivityTest.signIn();
        MainActivity main = MainActivityTest.startMain();
        main.confirmCancelDialog.dismiss();
        RepaymentDetail loan = new RepaymentDetail();
        loan.status = "PAID";
        loan.productId = 3;
        main.showOrderFragment(MainActivityTest.products(), loan);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("product list laid out");
        } catch (NullPointerException expected) {
            assertEquals("app.ui.adapter2.ProductAdapter", expected.getStackTrace()[0].getClassName());
        }
        LoanProductFragment list = main.orderFragment;
        assertTrue(main.currentFragment == list && list.productList == null);

        NoticeBean first = new NoticeBean();
        first.content = "Repay on time";
        NoticeBean second = new NoticeBean();
        second.content = "New product";
        new FlipperListCallback(list).onResult(Arrays.asList(first, second));
        assertEquals(View.VISIBLE, list.headerLayout.getVisibility());
        assertEquals(2, list.viewFlipper.getChildCount());
        assertEquals("Repay on time", ((TextView) list.viewFlipper.getChildAt(0).findViewById(R.id.pl)).getText());
        assertTrue(list.viewFlipper.isFlipping());

        // an apply's status answer opens the amount and period choice of the product; a refusal is shown
        new ProductCallback(list.adapter, product()).onResult(ResponseBody.create(null, ""));
        Intent trial = shadowOf(main).getNextStartedActivity();
        assertEquals(LoanAmountActivity.class.getName(), trial.getComponent().getClassName());
        new ProductCallback(list.adapter, product()).onFailure("", "refused");
        assertEquals("refused", ShadowToast.getTextOfLatestToast());
    }

    // audit mode (device outside the market) with a stored configuration that asks for decoy products (nothing
    // stores one, README): the decoy list is built, then its consent check reads the Boolean flag from the entry
    // that holds the configuration: ClassCastException
    @Test
    public void auditModeList() throws Exception {
        Locale.setDefault(Locale.US);
        AppConfig config = new AppConfig();
        config.fakeProductFlag = true;
        UserSession.storage.putObject(UserSession.appInfoKey, config);
        MainActivity main = MainActivityTest.startMain();
        main.confirmCancelDialog.dismiss();
        new ActivationHandler(main).onResult(true);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("decoy list resumed");
        } catch (ClassCastException expected) {
            assertEquals(ProductListFragment.class.getName(), expected.getStackTrace()[3].getClassName());
        }
        ProductListFragment decoy = (ProductListFragment) main.currentFragment;
        int count = decoy.recyclerView.getAdapter().getItemCount();
        assertTrue(count >= 1 && count <= 6);
        assertEquals("1", decoy.products.get(0).getName());
        assertEquals(1000000.0, decoy.products.get(0).getMaxAmount(), 0);
    }

    public static LoanProduct product() {
        LoanProduct product = new LoanProduct();
        product.id = 3;
        product.name = "Product 3";
        product.minAmount = 1000000.0;
        product.maxAmount = 3000000.0;
        product.amountStep = 500000.0;
        product.minPeriod = 14;
        product.maxPeriod = 28;
        product.periodStep = 7;
        product.periodUnit = "DAY";
        product.choose = true;
        return product;
    }

    // amount and period: the first trial fails (retry dialog), its answer fills the fees; a period tap and a drag
    // ask again; apply opens the personal information with the choice
    @Test
    public void loanAmountTrial() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoanAmountActivity.openLoanAmountActivity(caller, product());
        LoanAmountActivity trial = Robolectric.buildActivity(LoanAmountActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && trial.loadingDialog == null);
        assertEquals(trial.getString(R.string.fi), dialogText(ShadowDialog.getLatestDialog()));
        assertEquals(3, trial.periodAdapter.getItemCount());
        assertEquals(14, trial.selectedPeriod);
        assertEquals(DialogHelper.formatAmount(3000000, trial), trial.currentAmountText.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        LoanInfo fees = new LoanInfo();
        fees.dueAmount = 3300000;
        fees.issueAmount = 2900000;
        fees.serviceFee = 100000;
        fees.interest = 300000;
        new BookingResultCallback(trial).onResult(fees);
        assertEquals(DialogHelper.formatAmount(3300000, trial), trial.dueText.getText().toString());
        assertEquals(DialogHelper.formatAmount(2900000, trial), trial.issueText.getText().toString());
        assertEquals(DialogHelper.formatAmount(100000, trial), trial.serviceFeeText.getText().toString());
        assertEquals(DialogHelper.formatAmount(300000, trial), trial.interestText.getText().toString());

        OptionAdapter.RadioViewHolder second =
                (OptionAdapter.RadioViewHolder) trial.periodList.findViewHolderForAdapterPosition(1);
        second.radioButton.performClick();
        assertEquals(21, trial.selectedPeriod);
        assertTrue(second.radioButton.isChecked());
        trial.periodAdapter.onBindViewHolder(second, 2); // the checked row recycled for the third period
        assertFalse(second.radioButton.isChecked());
        trial.periodAdapter.onBindViewHolder(second, 1);
        waitFor(() -> trial.loadingDialog == null);

        trial.onProgressChanged(trial.amountSeekBar, 1250000, true);
        trial.onStopTrackingTouch(trial.amountSeekBar);
        assertEquals(2000000, trial.selectedAmount, 0);
        waitFor(() -> trial.loadingDialog == null);
        ShadowDialog.getLatestDialog().findViewById(R.id.og).performClick();
        assertTrue(trial.loadingDialog.isShowing());
        waitFor(() -> trial.loadingDialog == null);

        trial.findViewById(R.id.oh).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(trial).getNextStartedActivity().getComponent().getClassName());
        trial.findViewById(R.id.at).performClick();
        assertEquals(PersonalInfoActivity.class.getName(),
                shadowOf(trial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(trial.isFinishing());
    }

    // the fee rows of the trial open the fee details; its five extra keys are blank, only the type stays, so the
    // screen throws when it opens (README)
    @Test
    public void feeDetail() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoanAmountActivity.openLoanAmountActivity(caller, product());
        LoanAmountActivity trial = Robolectric.buildActivity(LoanAmountActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        new BookingResultCallback(trial).onResult(new LoanInfo());
        trial.findViewById(R.id.l9).performClick();
        Intent fees = shadowOf(trial).getNextStartedActivity();
        assertEquals(FeeDetailActivity.TYPE_FEES, fees.getIntExtra(FeeDetailActivity.EXTRA_TYPE, 0));
        assertEquals(null, fees.getStringExtra(FeeDetailActivity.EXTRA_LOAN_INFO));
        try {
            Robolectric.buildActivity(FeeDetailActivity.class, fees).setup();
            fail("fee details opened");
        } catch (NullPointerException expected) {
        }
    }
}
