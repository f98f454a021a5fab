/*
 * Detail screen for one loan, from which the user can confirm the loan or open its guarantee
 * agreement. openLoanDetail serializes the RepaymentDetail to JSON with GsonHolder and starts this
 * activity with that JSON as an extra. initData parses the JSON back and fills the views that
 * initView bound, so initView has to run first. The confirm button opens a dialog whose
 * ConfirmAction receives this activity. The static accessors give that action the loan bean, the
 * status view, the confirm button and a slot for its request's Disposable.
 */
package com.veltatix.plane.view.loan;

import app.helper.DialogHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promo.XorStrings;
import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.ui.loan2.CloseClickListener;
import app.ui.loan2.ConfirmAction;
import app.util.log.LogUtils;
import app.util2.GsonHolder;
import app.util2.Logger;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.ui.loan.AgreementActivity;
import com.veltatix.plane.widget.title.Title;

import io.reactivex.disposables.Disposable;

/**
 * This class set the details of the current loan...
 */
public class LoanDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = XorStrings.decrypt("");

    /**
     * Extra key used by both openLoanDetail and initData; the two must stay in step or initData
     * finds no JSON.
     */
    public static final String LATEST_LOAN_APP_BEAN_KEY = XorStrings.decrypt("");

    public Title titleBar;

    public TextView productNameText;

    public TextView statusText;

    public TextView loanAppIdText;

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

    public TextView guaranteeLink;

    public Button confirmButton;

    /**
     * Set by initData; it stays null until then, and onClick reads its loan id.
     */
    public RepaymentDetail loanAppBean;

    public static RepaymentDetail getLoanAppBean(LoanDetailActivity activity) {
        return activity.loanAppBean;
    }

    /**
     * Stores the subscription on the activity and returns the same value, so a caller can assign
     * and use it in one expression.
     */
    public static Disposable setDisposable(LoanDetailActivity activity, Disposable disposable) {
        activity.disposable = disposable;
        return disposable;
    }

    public static TextView getStatusView(LoanDetailActivity activity) {
        return activity.statusText;
    }

    public static Button getConfirmButton(LoanDetailActivity activity) {
        return activity.confirmButton;
    }

    /**
     * loan must not be null, because toString is called for the log before serialization.
     */
    public static void openLoanDetail(Context context, RepaymentDetail loan) {
        Logger.debug(TAG, XorStrings.decrypt("") + loan.toString());
        Intent intent = new Intent(context, LoanDetailActivity.class);
        String gsonBean = GsonHolder.gson.toJson(loan);
        intent.putExtra(LATEST_LOAN_APP_BEAN_KEY, gsonBean);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.cb;
    }

    @Override
    public void initData() {

        String loanAppBeanJson = getIntent().getStringExtra(LATEST_LOAN_APP_BEAN_KEY);
        // If the extra is missing, Gson returns null for a null string and the log line below
        // throws.
        loanAppBean = GsonHolder.gson.fromJson(loanAppBeanJson, RepaymentDetail.class);
        Logger.debug(TAG, XorStrings.decrypt("") + loanAppBean.toString());

        productNameText.setText(loanAppBean.getProductName());

        String status = loanAppBean.getStatus();

        statusText.setText(status);

        // The raw status is shown first; one status value is then replaced by string o4. A null
        // status throws at equals.
        if (status.equals(XorStrings.decrypt(""))) {
            statusText.setText(getString(R.string.o4));
        }

        loanAppIdText.setText(loanAppBean.getLoanAppId());
        credentialNoText.setText(loanAppBean.getCredentialNo());
        createTimeText.setText(loanAppBean.getCreateTime());
        amountText.setText(DialogHelper.formatAmount(loanAppBean.getAmount(), this));
        // Period text is the numeric period followed by string e1, for example 3 followed by that
        // unit string.
        periodText.setText(LogUtils.newBuilderWith("").append(loanAppBean.getPeriod()).append(getString(R.string.e1)).toString());

        interestText.setText(DialogHelper.formatAmount(loanAppBean.getInterestAccr(), this));
        serviceFeeText.setText(DialogHelper.formatAmount(loanAppBean.getServiceFeeAccr(), this));

        // The default-charge row is only made visible when the charge is non-zero; nothing here
        // hides it.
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
        titleBar.setButtonsVisible(false, true);
        titleBar.setTitleText(getString(R.string.m4));
        // The close listener goes on the first title button; the second gets no listener.
        titleBar.setButtonListeners(new CloseClickListener(this), null);

        productNameText = (TextView) findViewById(R.id.pu);
        statusText = (TextView) findViewById(R.id.pe);
        loanAppIdText = (TextView) findViewById(R.id.p8);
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

        guaranteeLink = (TextView) findViewById(R.id.p2);
        guaranteeLink.setOnClickListener(this);

        confirmButton = (Button) findViewById(R.id.ai);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ai:
                DialogHelper.showConfirmDialog(this, getString(R.string.jt), new ConfirmAction(this));
                break;
            case R.id.p2:
                // The event is reported before the guarantee agreement opens for this loan's id.
                AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.OPEN_GUARANTEE_AGREEMENT);
                AgreementActivity.openGuaranteeAgreementActivity(this, loanAppBean.getLoanAppId());
                break;

        }

    }


}
