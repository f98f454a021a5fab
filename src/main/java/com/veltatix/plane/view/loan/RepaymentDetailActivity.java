/*
 * Read-only detail screen for one repayment record, with no buttons besides the title bar's.
 * openRepaymentDetail serializes the RepaymentDetail to JSON with GsonHolder and passes it as an
 * extra under EXTRA_LOAN_APP_BEAN_KEY. initData sets up the title bar, parses the JSON back and
 * fills the views that initView bound, so initView must run first. Three status values are shown
 * as string resources and any other as raw text. A non-zero default charge makes the default row
 * visible.
 */
package com.veltatix.plane.view.loan;

import app.helper.DialogHelper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promo.XorStrings;
import app.ui.loan2.FinishClickListener;
import app.util.log.LogUtils;
import app.util2.GsonHolder;
import app.util2.Logger;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.widget.title.Title;

/**
 * set the view of all the repayment details
 */
public class RepaymentDetailActivity extends BaseActivity {

    public static final String TAG = XorStrings.decrypt("");

    public Title titleBar;

    public TextView productNameText;

    public TextView loanAppIdText;

    public TextView statusText;

    public TextView credentialNoText;

    public TextView createTimeText;

    public TextView amountText;

    public TextView periodText;

    public TextView interestText;

    public TextView serviceFeeText;

    public RelativeLayout defaultLayout;

    public TextView defaultText;

    public TextView dueAmountText;

    public TextView issueAmountText;

    public TextView bankNameText;

    public TextView cardNoText;

    /**
     * Extra key shared by openRepaymentDetail and initData.
     */
    public static final String EXTRA_LOAN_APP_BEAN_KEY = XorStrings.decrypt("");

    public RepaymentDetail loanAppBean;

    /**
     * The loan goes into the Intent only as JSON text, so the detail screen works on its own
     * parsed copy.
     */
    public static void openRepaymentDetail(Context context, RepaymentDetail loan) {
        Intent intent = new Intent(context, RepaymentDetailActivity.class);
        String gsonBean = GsonHolder.gson.toJson(loan);
        intent.putExtra(EXTRA_LOAN_APP_BEAN_KEY, gsonBean);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.ce;
    }

    @Override
    public void initData() {

        titleBar.setButtonsVisible(false, true);
        titleBar.setTitleText(getString(R.string.m5));
        titleBar.setBackgroundColor(getResources().getColor(R.color.et));
        titleBar.setButtonListeners(new FinishClickListener(this), null);

        String loanAppBeanJson = getIntent().getStringExtra(EXTRA_LOAN_APP_BEAN_KEY);
        // The raw JSON is logged before parsing.
        Logger.debug(TAG, XorStrings.decrypt("") + loanAppBeanJson);

        loanAppBean = GsonHolder.gson.fromJson(loanAppBeanJson, RepaymentDetail.class);

        productNameText.setText(loanAppBean.getProductName());
        loanAppIdText.setText(loanAppBean.getLoanAppId());
        String status = loanAppBean.getStatus();

        // TextUtils.equals accepts null, so a null status falls through to the last branch instead
        // of throwing.
        if (TextUtils.equals(XorStrings.decrypt(""), status)) {
            statusText.setText(R.string.o2);
        } else if (TextUtils.equals(XorStrings.decrypt(""), status)) {
            statusText.setText(R.string.o4);
        } else if (TextUtils.equals(XorStrings.decrypt(""), status)) {
            statusText.setText(R.string.o7);
        } else {
            statusText.setText(status);
        }

        credentialNoText.setText(loanAppBean.getCredentialNo());
        createTimeText.setText(loanAppBean.getCreateTime());
        amountText.setText(DialogHelper.formatAmount(loanAppBean.getAmount(), this));
        periodText.setText(LogUtils.newBuilderWith("").append(loanAppBean.getPeriod()).append(getString(R.string.e1)).toString());

        interestText.setText(DialogHelper.formatAmount(loanAppBean.getInterestAccr(), this));
        serviceFeeText.setText(DialogHelper.formatAmount(loanAppBean.getServiceFeeAccr(), this));

        // The default row is only ever made visible here, when the default charge is non-zero.
        if (loanAppBean.getDefaultAccr() != 0) {
            defaultLayout.setVisibility(View.VISIBLE);
            defaultText.setText(LogUtils.newBuilderWith("").append(DialogHelper.formatAmount(loanAppBean.getDefaultAccr(), this)).toString());

        }
        dueAmountText.setText(LogUtils.newBuilderWith("").append(DialogHelper.formatAmount(loanAppBean.getDueAmount(), this)).toString());
        issueAmountText.setText(LogUtils.newBuilderWith("").append(DialogHelper.formatAmount(loanAppBean.getIssueAmount(), this)).toString());
        cardNoText.setText(loanAppBean.getCardNo());
        bankNameText.setText(loanAppBean.getBankName());

    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);

        productNameText = (TextView) findViewById(R.id.pu);
        loanAppIdText = (TextView) findViewById(R.id.p8);
        // The status view here has id pg, not the pe used by the other loan screens.
        statusText = (TextView) findViewById(R.id.pg);
        credentialNoText = (TextView) findViewById(R.id.p9);
        createTimeText = (TextView) findViewById(R.id.p_);
        amountText = (TextView) findViewById(R.id.p3);
        periodText = (TextView) findViewById(R.id.pc);
        interestText = (TextView) findViewById(R.id.ox);
        serviceFeeText = (TextView) findViewById(R.id.q4);
        defaultLayout = (RelativeLayout) findViewById(R.id.lq);
        defaultText = (TextView) findViewById(R.id.po);
        dueAmountText = (TextView) findViewById(R.id.q8);
        issueAmountText = (TextView) findViewById(R.id.py);
        bankNameText = (TextView) findViewById(R.id.od);
        cardNoText = (TextView) findViewById(R.id.ob);

    }
}
