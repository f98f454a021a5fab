/*
 * Text watcher for the phone field of PassengerInfoActivity. Only onTextChanged acts; the before
 * and after callbacks are empty.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.emergency.PassengerInfoActivity;

/**
 * Resets the text colour of the phone field when its text changes.
 */
public class PhoneNumberTextWatcher implements TextWatcher {
    public final PassengerInfoActivity page;

    public PhoneNumberTextWatcher(PassengerInfoActivity page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, whether typed, pasted or deleted. It applies the ax colour resource
        // to the field from getPhoneEdit no matter what the change was.
        PassengerInfoActivity.getPhoneEdit(page).setTextColor(page.getResources().getColor(R.color.ax));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
