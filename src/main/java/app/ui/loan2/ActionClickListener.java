/*
 * Click handler that reads the fragment's current loan status at click time. Three decoded
 * statuses open LoanDetailActivity with the fragment's current bean. Two others open the
 * fragment's web page. Any other status does nothing.
 */
package app.ui.loan2;

import android.view.View;

import app.promo.XorStrings;

import com.veltatix.plane.view.loan.LoanDetailActivity;
import com.veltatix.plane.view.loan.LoanListFragment;

/**
 * 根据不同的贷款状态响应不同的点击事件
 */
public class ActionClickListener implements View.OnClickListener {
    public final LoanListFragment fragment;

    public ActionClickListener(LoanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String status = LoanListFragment.getCurrentStatus(fragment);
        // The status must not be null, because equals is called on it.
        if (status.equals(XorStrings.decrypt(""))
                || status.equals(XorStrings.decrypt(""))
                || status.equals(XorStrings.decrypt(""))) {
            LoanDetailActivity.openLoanDetail(LoanListFragment.getViewContext(fragment),
                    LoanListFragment.getCurrentBean(fragment));
        } else if (status.equals(XorStrings.decrypt(""))
                || status.equals(XorStrings.decrypt(""))) {
            LoanListFragment.openWeb(fragment);
        }
    }
}
