package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.LoanProductFragment;
import com.veltatix.plane.ui.loan.RecordListActivity;

public class OpenActivityClickListener implements View.OnClickListener {
    public final LoanProductFragment activity;

    public OpenActivityClickListener(LoanProductFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoanProductFragment.getHostActivity(activity).openActivity(RecordListActivity.class);
    }
}
