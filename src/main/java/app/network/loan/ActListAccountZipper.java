/*
 * BiFunction used by loadActivitiesWithAccount. It casts its inputs to a List and a
 * RepaymentDetail and returns them as a Pair in that order; the constructor argument is unused.
 */
package app.network.loan;

import android.util.Pair;

import com.veltatix.plane.bean.RepaymentDetail;

import java.util.List;
import io.reactivex.functions.BiFunction;

public class ActListAccountZipper implements BiFunction {

    public ActListAccountZipper(LoanRepository loanRepository) {
    }

    @Override
    public Object apply(Object o, Object o2) throws Exception {
        List activities = (List) o;
        RepaymentDetail repaymentDetail = (RepaymentDetail) o2;
        return new Pair<>(activities, repaymentDetail);
    }
}
