package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import c.d.a.c_2;

import com.facebook.accountkit.AccountKitLoginResult;

import java.util.UUID;

/**
 * Stand-in for the phone-login kit's sign-in screen (the kit is not served; nothing of it is rebuilt): a phone
 * number field, "Sign in" and "Cancel". Sign in (with a number) issues an authorization code, keeps it as the
 * current sign-in ({@link c_2#f()}) and hands it back as RESULT_OK with an {@link AccountKitLoginResult} under
 * {@link AccountKitLoginResult#RESULT_KEY}; Cancel and Back hand back a cancelled result.
 */
public class AccountKitActivity extends Activity {

    /** How the sign-in answers; the app asks for the first (an authorization code). */
    public enum a_2 {
        a
    }

    public EditText phoneEdit;
    public Button signInButton;
    public Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        phoneEdit = new EditText(this);
        phoneEdit.setHint("Phone number");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        signInButton = new Button(this);
        signInButton.setText("Sign in");
        cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        layout.addView(phoneEdit);
        layout.addView(signInButton);
        layout.addView(cancelButton);
        setContentView(layout);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn(phoneEdit.getText().toString().trim());
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void signIn(String phone) {
        if (TextUtils.isEmpty(phone)) {
            phoneEdit.setError("Phone number");
            return;
        }
        String code = UUID.randomUUID().toString();
        c_2.current = code;
        finishWith(RESULT_OK, new AccountKitLoginResult(code, false, null));
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, new AccountKitLoginResult(null, true, null));
    }

    public void finishWith(int resultCode, AccountKitLoginResult result) {
        Intent data = new Intent();
        data.putExtra(AccountKitLoginResult.RESULT_KEY, result);
        setResult(resultCode, data);
        finish();
    }
}
