package com.veltatix.plane.ui.loan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import app.network.loan.LoanRepository;
import app.ui.loan.SubmitResultCallback;
import app.ui.loan.SubmitToggleListener;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

/**
 * Binds the bank card that receives the loan to the last submitted application (opened after a submission and from
 * the product in progress): bank code and card number, the consent box enables the submit button.
 */
public class BankCardBindActivity extends BaseActivity implements View.OnClickListener {

    public Title titleBar;
    public EditText bankCodeEdit;
    public EditText cardNoEdit;
    public CheckBox agreeCheckBox;
    public Button submitButton;

    public static void open(Context context) {
        Intent intent = new Intent(context, BankCardBindActivity.class);
        context.startActivity(intent);
    }

    public static Button getSubmitButton(BankCardBindActivity activity) {
        return activity.submitButton;
    }

    @Override
    public int initContentView() {
        return R.layout.screens_main_bank_card;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        titleBar.setButtonsVisible(false, true);
        titleBar.setTitleText(getString(R.string.screens_main_bank_card));
        bankCodeEdit = findViewById(R.id.screens_main_bank_code);
        cardNoEdit = findViewById(R.id.screens_main_card_no);
        agreeCheckBox = findViewById(R.id.b_);
        agreeCheckBox.setOnCheckedChangeListener(new SubmitToggleListener(this));
        submitButton = findViewById(R.id.ap);
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleBar.setClickListeners(new FinishListener(), null);
    }

    @Override
    public void onClick(View v) {
        showLoadingDialog();
        disposable = LoanRepository.Holder.instance.updateLoanApp(UserSession.getSavedToken(),
                bankCodeEdit.getText().toString().trim(), cardNoEdit.getText().toString().trim(), "", "", 0,
                new SubmitResultCallback(this));
    }

    class FinishListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
