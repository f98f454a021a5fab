/*
 * Click handler that asks LoanProductFragment's host activity to open RecordListActivity, looking
 * the host up through getHostActivity on each tap.
 */
package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.LoanProductFragment;
import com.veltatix.plane.ui.loan.RecordListActivity;

public class OpenActivityClickListener implements View.OnClickListener {
    public final LoanProductFragment fragment;

    public OpenActivityClickListener(LoanProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoanProductFragment.getHostActivity(fragment).openActivity(RecordListActivity.class);
    }
}
