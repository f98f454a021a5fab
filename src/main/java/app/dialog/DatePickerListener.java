/*
 * Writes the date chosen in a DatePickerDialog into a TextView, after logging the raw values.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.base.BaseActivity;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener{

    public final TextView textView;
    public DatePickerListener(BaseActivity activity, TextView textView){
        this.textView = textView;
    }

    /**
     * 선택결과 전달함수
     * @param view 달력
     * @param month month-1를 넣어야 한다
     */
    @Override
    public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
        Logger.debug(BaseActivity.TAG, XorStrings.decrypt("") + year +
                XorStrings.decrypt("") + month+
                XorStrings.decrypt("") + dayOfMonth);
        // DatePicker months start at 0, so month + 1 is formatted: year Y, month 0 and day 5 pass
        // Y, 1 and 5 to the pattern.
        StringBuffer sb = new StringBuffer().
                append(
                        String.format(XorStrings.decrypt(""),year,(month + 1),dayOfMonth)
                );

        textView.setText(sb.toString());
    }


}
