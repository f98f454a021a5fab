package com.veltatix.plane.ui.loan;

import android.os.Bundle;
import android.widget.TextView;

import app.helper.DialogHelper;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseFragment;
import com.veltatix.plane.bean.RepaymentDetail;

/**
 * The home tab while a loan is being paid out or repaid: the loan's product, status, amount, period and due amount.
 */
public class LoanDetailFragment extends BaseFragment {

    public static final String KEY_LOAN = "loan";

    public RepaymentDetail loan;

    public TextView productNameText;
    public TextView statusText;
    public TextView amountText;
    public TextView periodText;
    public TextView dueAmountText;

    public static LoanDetailFragment newInstance(RepaymentDetail loan) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_LOAN, loan);
        LoanDetailFragment fragment = new LoanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screens_main_loan_detail;
    }

    @Override
    public void initView() {
        productNameText = rootView.findViewById(R.id.pu);
        statusText = rootView.findViewById(R.id.pe);
        amountText = rootView.findViewById(R.id.p3);
        periodText = rootView.findViewById(R.id.pc);
        dueAmountText = rootView.findViewById(R.id.q8);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            loan = getArguments().getParcelable(KEY_LOAN);
        }
        showLoan();
    }

    public void updateLoan(RepaymentDetail loan) {
        this.loan = loan;
        if (rootView != null) {
            showLoan();
        }
    }

    public final void showLoan() {
        if (loan == null) {
            return;
        }
        productNameText.setText(loan.getProductName());
        statusText.setText(loan.getStatus());
        amountText.setText(DialogHelper.formatAmount(loan.getAmount(), activity));
        periodText.setText(DialogHelper.formatPeriod(activity, loan.getPeriod()));
        dueAmountText.setText(DialogHelper.formatAmount(loan.getDueAmount(), activity));
    }
}
