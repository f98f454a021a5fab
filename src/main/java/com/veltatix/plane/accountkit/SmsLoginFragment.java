package com.veltatix.plane.accountkit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.accountkit.AccountKitHost;
import app.accountkit.SmsLoginCallback;
import app.promo.XorStrings;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginFragment extends Fragment {
    public Map<Integer, AccountKitHost.LoginCallback> callbacks = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
    }

    public void startLogin(Intent intent, int requestCode, AccountKitHost.LoginCallback callback) {
        this.callbacks.put(requestCode, callback);
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AccountKitHost.LoginCallback callback = this.callbacks.remove(requestCode);
        if (callback != null) {
            SmsLoginCallback smsCallback = (SmsLoginCallback)callback;
            if (requestCode == 0 && data != null) {
                AccountKitLoginResult loginResult = data.getParcelableExtra(XorStrings.decrypt(""));
                if (loginResult == null) {
                    smsCallback.listener.facebookSmsLoginError(new AccountKitError(AccountKitError.a_2.e));
                } else if (loginResult.getError() != null) {
                    smsCallback.listener.facebookSmsLoginError(loginResult.getError());
                } else if (loginResult.i()) {
                    smsCallback.listener.facebookSmsLoginCancelled();
                } else {
                    smsCallback.listener.facebookSmsLoginSuccess(loginResult);
                }
            } else {
                smsCallback.listener.facebookSmsLoginError(new AccountKitError(AccountKitError.a_2.e));
            }
        }

    }
}
