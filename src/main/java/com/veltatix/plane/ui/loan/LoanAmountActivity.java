/*
 * Lets the user choose a loan amount with a SeekBar and a term from a grid of period options,
 * shows a quote for the choice, and passes the choice on to the next step. initData decodes the
 * LoanProduct from its JSON extra and builds the period options from the product's min, max and
 * step. It then sets the slider range as an offset from minAmount and requests a first quote at
 * the maximum amount. Dragging the slider updates selectedAmount, and releasing it requests a new
 * calculation. showLoanInfo fills the quote labels and stores the LoanInfo that the detail rows
 * later pass to FeeDetailActivity. Static helpers expose state and the request methods to any code
 * holding the activity.
 */
package com.veltatix.plane.ui.loan;

import app.helper.DialogHelper;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.ui.loan.BookingCancelCallback;
import app.ui.loan.BookingErrorCallback;
import app.ui.loan.BookingItemClickListener;
import app.ui.loan.BookingResultCallback;
import app.ui.loan.BookingRetryCallback;
import app.ui.adapter2.OptionAdapter;
import app.util2.GsonHolder;
import app.util2.Logger;
import app.widget.toast.ToastUtil;

import app.analytics.FlowStages;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.LoanInfo;
import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.account.MenuActivity;
import com.veltatix.plane.emergency.PersonalInfoActivity;

import java.util.ArrayList;

public class LoanAmountActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public static final String TAG = XorStrings.decrypt("");

    public static final String EXTRA_PRODUCT = XorStrings.decrypt("");
    public SeekBar amountSeekBar;
    /**
     * Slider granularity in amount units, set in initData and 1000 when the product gives none.
     */
    public int amountStep;

    public TextView minAmountText;
    public TextView currentAmountText;
    public TextView maxAmountText;

    public RecyclerView periodList;

    public TextView serviceFeeText;
    public RelativeLayout interestLayout;
    public TextView interestText;
    public RelativeLayout feeLayout;
    public TextView dueText;
    public TextView issueText;
    public TextView feeDetailText;

    public Button submitButton;

    public OptionAdapter periodAdapter;

    public LoanProduct product;

    public double minAmount;
    public double maxAmount;
    /**
     * selectedAmount starts at maxAmount and changes only in onProgressChanged, for user drags.
     * selectedPeriod is refreshed from the adapter in initData and on submit.
     */
    public double selectedAmount;
    public int selectedPeriod;

    public ArrayList<Integer> periodOptions;

    public LoanInfo loanInfo;

    /**
     * Set only by showLoanInfo from the latest quote.
     */
    public double dueAmount;
    public double issueAmount;

    public double interestRate;

    public static double getSelectedAmount(LoanAmountActivity activity) {
        return activity.selectedAmount;
    }

    public static int getSelectedPeriod(LoanAmountActivity activity) {
        return activity.selectedPeriod;
    }

    /**
     * Returns the period it stored, so a caller can assign and use the value in one expression.
     */
    public static int setSelectedPeriod(LoanAmountActivity activity, int period) {
        activity.selectedPeriod = period;
        return period;
    }

    public static LoanProduct getProduct(LoanAmountActivity activity) {
        return activity.product;
    }

    public static RecyclerView getPeriodList(LoanAmountActivity activity) {
        return activity.periodList;
    }

    public static OptionAdapter getPeriodAdapter(LoanAmountActivity activity) {
        return activity.periodAdapter;
    }

    /**
     * These bridges forward to the instance methods of the same name.
     */
    public static void requestLoan(LoanAmountActivity activity, double amount, int period, String unit, long id) {
        activity.requestLoan(amount, period, unit, id);
    }

    public static void requestLoanInfo(LoanAmountActivity activity, double amount, int period, String unit, long productId) {
        activity.requestLoanInfo(amount, period, unit, productId);
    }

    public static void requestAgreement(LoanAmountActivity activity, String text) {
        activity.requestAgreement(text);
    }

    public static void showLoanInfo(LoanAmountActivity activity, LoanInfo loanInfo) {
        activity.showLoanInfo(loanInfo);
    }


    @Override
    public int initContentView() {
        return R.layout.cf;
    }

    /**
     * The product travels as JSON and initData parses it back with the same Gson instance.
     */
    public static void openLoanAmountActivity(Context context, LoanProduct product) {
        String value = GsonHolder.gson.toJson(product);
        Intent intent = new Intent(context, LoanAmountActivity.class);
        intent.putExtra(EXTRA_PRODUCT, value);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        amountSeekBar = findViewById(R.id.m6);
        amountSeekBar.setOnSeekBarChangeListener(this);
        amountSeekBar.incrementProgressBy(amountStep);

        minAmountText = findViewById(R.id.p5);
        currentAmountText = findViewById(R.id.p6);
        maxAmountText = findViewById(R.id.p4);

        periodList = findViewById(R.id.k0);

        serviceFeeText = findViewById(R.id.pp);
        interestLayout = findViewById(R.id.l9);
        interestLayout.setOnClickListener(this);
        interestText = findViewById(R.id.ov);
        feeLayout = findViewById(R.id.l8);
        feeLayout.setOnClickListener(this);
        dueText = findViewById(R.id.pz);
        issueText = findViewById(R.id.oy);
        feeDetailText = findViewById(R.id.oh);
        feeDetailText.setOnClickListener(this);

        submitButton = findViewById(R.id.at);
        submitButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        String value = getIntent().getStringExtra(EXTRA_PRODUCT);
        product = GsonHolder.gson.fromJson(value, LoanProduct.class);
        // The boxed rate may be null, and null becomes 0.
        interestRate = product.getInterestRate() != null ? product.getInterestRate() : 0;
        Logger.debug(TAG, XorStrings.decrypt("") + product.toString());

        // intValue truncates a fractional step, so 2500.7 gives 2500.
        if (product.getAmountStep() == null)
            amountStep = 1000;
        else
            amountStep = product.getAmountStep().intValue();
        Logger.debug(TAG, XorStrings.decrypt("") + amountStep);

        // With different bounds the options run from min in steps of step while they stay at or
        // below max. For example, min 100, max 150 and step 30 give 100 and 130. Equal bounds give
        // a single option.
        periodOptions = new ArrayList<>();
        int step = product.getPeriodStep();
        int minPeriod = product.getMinPeriod();
        int maxPeriod = product.getMaxPeriod();
        if (minPeriod != maxPeriod) {
            while (minPeriod <= maxPeriod) {
                periodOptions.add(minPeriod);
                minPeriod += step;
            }
        }
        else {
            periodOptions.add(minPeriod);
        }

        periodAdapter = new OptionAdapter(this, periodOptions);
        periodList.setAdapter(periodAdapter);
        // The period options are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        periodList.setLayoutManager(layoutManager);
        periodAdapter.listener = new BookingItemClickListener(this);

        minAmount = product.getMinAmount();
        maxAmount = product.getMaxAmount();
        selectedAmount = maxAmount;
        // A fixed amount disables the slider, sets its max and progress to 1 so it shows full, and
        // hides the min and max labels.
        if (minAmount==maxAmount) {
            amountSeekBar.setEnabled(false);
            amountSeekBar.setMax(1);
            amountSeekBar.setProgress(1);
            minAmountText.setVisibility(View.GONE);
            maxAmountText.setVisibility(View.GONE);
        }
        else {
            // Progress is the offset above minAmount, truncated to int. With min 500000 and max
            // 1500000 the slider runs 0 to 1000000 and starts full.
            amountSeekBar.setMax((int)(maxAmount - minAmount));
            amountSeekBar.setProgress((int)(maxAmount - minAmount));
        }

        minAmountText.setText(DialogHelper.formatAmount(minAmount, this));
        maxAmountText.setText(DialogHelper.formatAmount(maxAmount, this));
        currentAmountText.setText(DialogHelper.formatAmount(selectedAmount, this));

        // Takes whatever the adapter reports as selected before the first quote request.
        selectedPeriod = periodAdapter.getSelectedItem();

        requestLoanInfo(selectedAmount, selectedPeriod, product.getPeriodUnit(), product.getId());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.debug(TAG, XorStrings.decrypt("") + progress);

        // Only user drags count. The setProgress calls in initData also trigger this callback but
        // leave selectedAmount alone.
        if (fromUser) {
            // snap the progress down to a multiple of the amount step
            int value = progress/amountStep * amountStep;
            Logger.debug(TAG, XorStrings.decrypt("") + value);
            // With step 1000, min 500000 and progress 2750, value becomes 2000 and the amount
            // 502000.
            double amount = minAmount + value;
            currentAmountText.setText(DialogHelper.formatAmount(amount, this));

            selectedAmount = amount;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Logger.debug(TAG, XorStrings.decrypt(""));

        // On release a new calculation runs with the dragged amount and the stored period. This
        // path uses BookingErrorCallback, whereas requestLoanInfo uses BookingResultCallback.
        requestLoan(selectedAmount, selectedPeriod, product.getPeriodUnit(), product.getId());

    }

    public final void requestLoan(double amount, int period, String unit, long id) {
        showLoadingDialog();

        // The new subscription replaces whatever disposable held before.
        disposable = AccountRepository.getInstance().calculateLoan(
                amount,
                period,
                unit,
                id,
                new BookingErrorCallback(this));
    }

    /**
     * findViewHolderForAdapterPosition returns null for items with no laid-out view, so only
     * visible options are unchecked. Items off screen keep their state.
     */
    public static void uncheckAll(LoanAmountActivity activity) {
        int count = activity.periodAdapter.items.size();
        for (int i=0; i<count; i++) {
            OptionAdapter.RadioViewHolder holder = (OptionAdapter.RadioViewHolder) activity.periodList.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                holder.radioButton.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.at:
                // The period is re-read from the adapter because the stored field may not reflect
                // the latest tap. A value of 0 or less means nothing is chosen, and submission
                // stops with a toast.
                selectedPeriod = periodAdapter.getSelectedItem();
                if (selectedPeriod <= 0) {
                    ToastUtil.showToast(this, getString(R.string.n1), 1000);
                    return;
                }

                // The event is reported before the personal info screen opens. finish then removes
                // this screen from the back stack.
                AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.APPLY_CONFIRMED);

                PersonalInfoActivity.openPersonalInfoActivityFromLoan(this, selectedAmount, selectedPeriod, product.getId());
                finish();
                break;

            case R.id.oh:
                MenuActivity.openMenu(this);
                break;

            // The l9 row opens the fee breakdown and the l8 row the interest summary. Both pass
            // the loanInfo last stored by showLoanInfo.
            case R.id.l9:
                FeeDetailActivity.openFeeDetailActivity(this, selectedAmount, selectedPeriod, loanInfo, interestRate, FeeDetailActivity.TYPE_FEES);
                break;

            case R.id.l8:
                FeeDetailActivity.openFeeDetailActivity(this, selectedAmount, selectedPeriod, loanInfo, interestRate, FeeDetailActivity.TYPE_INTEREST);
                break;
        }
    }

    /**
     * Same dialog as requestAgreement but with a retry callback instead of a cancel one.
     */
    public void showAgreementDialog(String text) {
        DialogHelper.showDialog(this, text, new BookingRetryCallback(this));
    }

    public final void requestLoanInfo(double amount, int period, String unit, long productId) {
        showLoadingDialog();

        disposable = AccountRepository.getInstance().calculateLoan(amount, period, unit, productId, new BookingResultCallback(this));
    }

    public final void requestAgreement(String text) {
        DialogHelper.showDialog(this, text, new BookingCancelCallback(this));
    }

    /**
     * Fills the due, issue, service fee and interest labels, then keeps the quote for the detail
     * screens.
     */
    public final void showLoanInfo(LoanInfo loanInfo) {
        dueAmount = loanInfo.getDueAmount();
        dueText.setText(DialogHelper.formatAmount(dueAmount, this));
        issueAmount = loanInfo.getIssueAmount();
        issueText.setText(DialogHelper.formatAmount(issueAmount, this));
        double serviceFee = loanInfo.getServiceFee();
        serviceFeeText.setText(DialogHelper.formatAmount(serviceFee, this));
        double interestAmount = loanInfo.getInterest();
        interestText.setText(DialogHelper.formatAmount(interestAmount, this));

        this.loanInfo = loanInfo;
    }
}
