package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.OrderFragment;
import com.veltatix.plane.ui.loan.RecordListActivity;

public class OpenActivityClickListener implements View.OnClickListener {
    public final OrderFragment activity;

    public OpenActivityClickListener(OrderFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderFragment.getHostActivity(activity).openActivity(RecordListActivity.class);
    }
}
