/*
 * Handles a tap on a repayment period option in LoanAmountActivity. It clears every radio button
 * and stores the adapter's selected period. It then requests a new loan estimate for the current
 * amount and that period, and finally checks the tapped row.
 */
package app.ui.loan;

import android.view.View;

import app.promo.XorStrings;
import app.ui.adapter2.OptionAdapter;
import app.util2.Logger;

import com.veltatix.plane.ui.loan.LoanAmountActivity;

public class BookingItemClickListener implements OptionAdapter.OptionSelectListener {
    public final LoanAmountActivity bookingActivity;

    public BookingItemClickListener(LoanAmountActivity bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + position);
        // All rows are unchecked first, so only the row checked at the end stays selected.
        LoanAmountActivity.uncheckAll(bookingActivity);

        OptionAdapter.RadioViewHolder viewHolder = (OptionAdapter.RadioViewHolder) LoanAmountActivity.getPeriodList(bookingActivity).findViewHolderForAdapterPosition(position);
        // The holder is null when no row is laid out at that position. The handler then stops with
        // every row unchecked, no period stored and no request sent.
        if (viewHolder == null) {
            return;
        }

        // 更新还款期标识
        LoanAmountActivity.setSelectedPeriod(bookingActivity, LoanAmountActivity.getPeriodAdapter(bookingActivity).getSelectedItem().intValue());

        // 请求借款试算信息
        LoanAmountActivity.requestLoanInfo(bookingActivity, LoanAmountActivity.getSelectedAmount(bookingActivity), LoanAmountActivity.getSelectedPeriod(bookingActivity), LoanAmountActivity.getProduct(bookingActivity).getPeriodUnit(), LoanAmountActivity.getProduct(bookingActivity).getId());
        // The row is checked last so that the uncheckAll call above cannot clear it.
        viewHolder.radioButton.setChecked(true);
    }
}
