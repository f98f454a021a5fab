/*
 * Handles the loan estimate response for LoanAmountActivity. A LoanInfo is shown on screen. A null
 * result or a failure is passed to the activity's requestAgreement together with a message. The
 * loading dialog is hidden on every path before anything else happens.
 */
package app.ui.loan;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util.log.LogUtils;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.LoanInfo;
import com.veltatix.plane.ui.loan.LoanAmountActivity;

public class BookingResultCallback implements ValueListener {
    public final LoanAmountActivity bookingActivity;

    public BookingResultCallback(LoanAmountActivity bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onResult(Object value) {
        LoanInfo loanInfo = (LoanInfo) value;
        bookingActivity.dismissLoadingDialog();
        if (loanInfo == null) {
            // A null result is treated as no data, and the kp string resource is passed as the
            // message.
            LoanAmountActivity.requestAgreement(bookingActivity, bookingActivity.getString(R.string.kp));//没有查询到数据
        } else {//成功
            LoanAmountActivity.showLoanInfo(bookingActivity, loanInfo);
        }
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        bookingActivity.dismissLoadingDialog();
        LogUtils.logLocalized("", new StringBuilder(), errCode, "", errMsg, XorStrings.decrypt(""));
        // Unlike the null case, the server's own error message is passed on after it is logged
        // with its code.
        LoanAmountActivity.requestAgreement(bookingActivity, errMsg);
    }
}
