/*
 * Maps the checked button of the gender radio group to a gender value on PassengerInfoActivity
 * through setGender, with one decrypted constant per button id.
 */
package app.ui.callback;

import android.widget.RadioGroup;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.emergency.PassengerInfoActivity;

/**
 * Radio button check listener for gender selection.
 */
public class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final PassengerInfoActivity page;

    public GenderRadioListener(PassengerInfoActivity page) {
        this.page = page;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the jx and jy ids are handled. Any other id, including the -1 that RadioGroup
        // reports when the check is cleared, leaves the gender unchanged.
        switch (checkedId) {
            case R.id.jx:
                PassengerInfoActivity.setGender(page, XorStrings.decrypt(""));
                break;
            case R.id.jy:
                PassengerInfoActivity.setGender(page, XorStrings.decrypt(""));
                break;
        }
    }

}
