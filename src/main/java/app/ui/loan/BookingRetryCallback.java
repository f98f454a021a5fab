/*
 * Dialog callback for LoanAmountActivity. Confirming requests the loan estimate again, using the
 * amount, period, period unit and product id that the activity holds at that moment. Cancelling
 * closes the screen.
 */
package app.ui.loan;

import app.dialog.BaseDialog;

import com.veltatix.plane.ui.loan.LoanAmountActivity;

public class BookingRetryCallback implements BaseDialog.DialogCallback {
    public final LoanAmountActivity bookingActivity;

    public BookingRetryCallback(LoanAmountActivity bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onConfirm() {
        LoanAmountActivity.requestLoanInfo(bookingActivity, LoanAmountActivity.getSelectedAmount(bookingActivity), LoanAmountActivity.getSelectedPeriod(bookingActivity), LoanAmountActivity.getProduct(bookingActivity).getPeriodUnit(), LoanAmountActivity.getProduct(bookingActivity).getId());
    }

    @Override
    public void cancel() {
        bookingActivity.finish();
    }
}
