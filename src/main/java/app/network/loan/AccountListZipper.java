/*
 * BiFunction used by LoanRepository.loadAccountsWithProfile to combine the account list and the
 * single account detail into an android Pair, with the list first; the repository argument is
 * ignored.
 */
package app.network.loan;

import android.util.Pair;

import com.veltatix.plane.bean.RepaymentDetail;

import java.util.List;
import io.reactivex.functions.BiFunction;

public class AccountListZipper implements BiFunction {

    public AccountListZipper(LoanRepository repository) {
    }

    @Override
    public Object apply(Object o, Object o2) throws Exception {
        List repaymentDetails = (List) o;
        RepaymentDetail accounts = (RepaymentDetail) o2;
        return new Pair<>(repaymentDetails, accounts);
    }
}
