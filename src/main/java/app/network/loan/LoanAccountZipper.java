/*
 * BiFunction for loadLoanWithProfile. It casts the first input to ApplicationProgress and the
 * second to RepaymentDetail and pairs them in that order. A value of another type throws
 * ClassCastException, which reaches the zip's error consumer.
 */
package app.network.loan;

import android.util.Pair;

import com.veltatix.plane.bean.ApplicationProgress;
import com.veltatix.plane.bean.RepaymentDetail;
import io.reactivex.functions.BiFunction;

public class LoanAccountZipper implements BiFunction {

    public LoanAccountZipper(LoanRepository repository) {
    }

    @Override
    public Object apply(Object detailData, Object accountDetail) throws Exception {
        ApplicationProgress loanDetail = (ApplicationProgress) detailData;
        RepaymentDetail repaymentDetail = (RepaymentDetail) accountDetail;
        return new Pair<>(loanDetail, repaymentDetail);
    }
}
