package app.common.base.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.veltatix.plane.v.SmsLoginActivity;

/**
 * Watches the phone number field of the SMS login. The code says nothing of what it does with the text: it does
 * nothing.
 */
public class PhoneTextWatcher implements TextWatcher {

    public final SmsLoginActivity screen;

    public PhoneTextWatcher(SmsLoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
