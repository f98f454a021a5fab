/*
 * Shows details for one loan quote, either a breakdown of its non-zero fees or an interest
 * summary. openFeeDetailActivity packs the amount, the period, the LoanInfo as a Gson JSON string,
 * the rate and a type code into Intent extras. initView binds the views, and initData reads the
 * extras back and parses the JSON with the same GsonHolder.gson. The type code decides the title
 * and which of the two sections is made visible.
 */
package com.veltatix.plane.ui.loan;

import app.helper.DialogHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promo.XorStrings;
import app.ui.loan.ExitClickListener;
import app.util2.GsonHolder;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.LoanInfo;
import com.veltatix.plane.widget.title.Title;

import java.math.BigDecimal;

public class FeeDetailActivity extends BaseActivity {

    /**
     * Keys for the Intent extras written by openFeeDetailActivity and read back in initData.
     */
    public final static String EXTRA_AMOUNT = XorStrings.decrypt("");
    public final static String EXTRA_PERIOD = XorStrings.decrypt("");
    public final static String EXTRA_LOAN_INFO = XorStrings.decrypt("");
    public final static String EXTRA_TYPE = XorStrings.decrypt("");
    public final static String EXTRA_INTEREST = XorStrings.decrypt("");

    public Title titleBar;

    public LinearLayout issueLayout;
    public TextView interestText;
    public TextView issueAmountText;
    public TextView periodText;
    public TextView rateText;

    public LinearLayout feeLayout;
    public RelativeLayout serviceFeeLayout;
    public TextView serviceFeeText;
    public TextView accountManageFeeText;
    public RelativeLayout accountManageLayout;
    public TextView reviewFeeText;
    public RelativeLayout reviewLayout;
    public TextView paymentFeeText;
    public RelativeLayout paymentLayout;
    public TextView dataSearchFeeText;
    public RelativeLayout dataSearchLayout;

    /**
     * A type equal to neither constant matches no switch case, so no title is set and no section
     * is shown. A missing type extra falls back to TYPE_FEES.
     */
    public static final int TYPE_FEES = 1;
    public static final int TYPE_INTEREST = 2;

    public static void openFeeDetailActivity(Context context, double amount, int period, LoanInfo loanInfo, double interest, int type) {
        Intent intent = new Intent(context, FeeDetailActivity.class);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_PERIOD, period);
        // Intent extras do not carry a LoanInfo directly, so it is sent as JSON and rebuilt in
        // initData.
        String value = GsonHolder.gson.toJson(loanInfo);
        intent.putExtra(EXTRA_LOAN_INFO, value);
        intent.putExtra(EXTRA_INTEREST, interest);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.ca;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        // The title's first button stays hidden. ExitClickListener gets this activity as its click
        // handler.
        titleBar.setButtonsVisible(false, true);
        titleBar.setClickListeners(new ExitClickListener(this), null);

        issueLayout = findViewById(R.id.gp);
        interestText = findViewById(R.id.ox);
        issueAmountText = findViewById(R.id.p3);
        periodText = findViewById(R.id.pc);
        rateText = findViewById(R.id.ol);

        feeLayout = findViewById(R.id.gt);
        serviceFeeLayout = findViewById(R.id.lv);
        serviceFeeText = findViewById(R.id.q4);
        accountManageFeeText = findViewById(R.id.o8);
        accountManageLayout = findViewById(R.id.ke);
        reviewFeeText = findViewById(R.id.q3);
        reviewLayout = findViewById(R.id.lt);
        paymentFeeText = findViewById(R.id.pn);
        paymentLayout = findViewById(R.id.lo);
        dataSearchFeeText = findViewById(R.id.om);
        dataSearchLayout = findViewById(R.id.l3);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Missing numbers default to 0.
        double amount = intent.getDoubleExtra(EXTRA_AMOUNT, 0);
        int period = intent.getIntExtra(EXTRA_PERIOD, 0);

        String value = intent.getStringExtra(EXTRA_LOAN_INFO);
        LoanInfo loanInfo = GsonHolder.gson.fromJson(value, LoanInfo.class);
        // All fee values are read up front, although each switch case uses only some of them.
        double serviceFee = loanInfo.getServiceFee();
        double interest = loanInfo.getInterest();
        double amf = loanInfo.getAccountMangeFee();
        double rf = loanInfo.getReviewFee();
        double pf = loanInfo.getPaymentFee();
        double dsf = loanInfo.getDataSearchFee();

        double interestRate = intent.getDoubleExtra(EXTRA_INTEREST, 0);
        int type = intent.getIntExtra(EXTRA_TYPE, TYPE_FEES);
        switch (type) {
            case TYPE_FEES:
                titleBar.setTitleText(getString(R.string.ix));
                feeLayout.setVisibility(View.VISIBLE);
                // A row is shown only when its fee is not exactly 0. For example, reviewFee 0
                // leaves reviewLayout in its layout state and its text unset, while 2500 shows the
                // row with the formatted amount.
                if (amf!=0) {
                    accountManageLayout.setVisibility(View.VISIBLE);
                    accountManageFeeText.setText(DialogHelper.formatAmount(amf, this));
                }
                if (rf!=0) {
                    reviewLayout.setVisibility(View.VISIBLE);
                    reviewFeeText.setText(DialogHelper.formatAmount(rf, this));
                }
                if (pf!=0) {
                    paymentLayout.setVisibility(View.VISIBLE);
                    paymentFeeText.setText(DialogHelper.formatAmount(pf, this));
                }
                if (dsf!=0) {
                    dataSearchLayout.setVisibility(View.VISIBLE);
                    dataSearchFeeText.setText(DialogHelper.formatAmount(dsf, this));
                }
                // The service fee row follows the same non-zero rule as the rows above it.
                if (serviceFee != 0) {
                    serviceFeeLayout.setVisibility(View.VISIBLE);
                    serviceFeeText.setText(DialogHelper.formatAmount(serviceFee, this));
                }
                break;

            case TYPE_INTEREST:
                titleBar.setTitleText(getString(R.string.fs));
                // The interest section mixes caller-supplied values (amount, rate, period) with
                // the interest amount from loanInfo. The interest shown is therefore the quoted
                // figure, not one worked out from the rate here.
                issueLayout.setVisibility(View.VISIBLE);
                issueAmountText.setText(DialogHelper.formatAmount(amount, this));
                // BigDecimal.valueOf uses Double.toString, so a rate of 0.1 prints as 0.1 rather
                // than its long binary expansion.
                rateText.setText("" + BigDecimal.valueOf(interestRate));
                // The period is formatted as days through DialogHelper.formatDays, whatever unit
                // the product uses.
                periodText.setText(DialogHelper.formatDays(this, period));
                interestText.setText(DialogHelper.formatAmount(interest, this));
                break;
        }
    }
}
