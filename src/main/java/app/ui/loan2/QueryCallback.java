/*
 * Handles the loan record query for LoanListFragment. A successful result is a Pair: the first
 * item is the collection of records and the second is the RepaymentDetail to select. A null result
 * shows the kp message. Otherwise the fragment's list is replaced in place, the selected record is
 * set and the view is redrawn. On failure, the reason is logged under the fragment's TAG and shown
 * to the user.
 */
package app.ui.loan2;

import android.util.Pair;

import app.dialog.ValueListener;
import app.util.log.LogUtils;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.view.loan.LoanListFragment;

import java.util.Collection;

public class QueryCallback implements ValueListener {
    public final LoanListFragment fragment;

    public QueryCallback(LoanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object object) {
        // Casting null does not throw, so the null check below still runs.
        Pair result = (Pair) object;
        LoanListFragment.getParentActivity(fragment).dismissLoadingDialog();
        if (result == null) {
            LoanListFragment.showMessage(fragment, LoanListFragment.getAppContext(fragment).getString(R.string.kp));
        } else {
            // 记录不为空，更新列表数据，并刷新页面
            LoanListFragment.getLoanList(fragment).clear();
            // Clearing and then refilling keeps the same list object, so anything holding it sees
            // the new records.
            LoanListFragment.getLoanList(fragment).addAll((Collection) result.first);
            // The selection is set before updateView so the redraw uses it.
            LoanListFragment.setSelectedBean(fragment, (RepaymentDetail) result.second);
            LoanListFragment.updateView(fragment);
        }
    }

    @Override
    public void onFailure(String errorCode, String reason) {
        // The failure path closes the loading dialog here as well.
        LoanListFragment.getHostActivity(fragment).dismissLoadingDialog();
        LogUtils.logLocalized("", new StringBuilder(), errorCode, "",
                reason, LoanListFragment.TAG);
        LoanListFragment.showMessage(fragment, reason);
    }
}
