/*
 * Click handler that finishes the given RepaymentDetailActivity and so returns to the screen below
 * it.
 */
package app.ui.loan2;

import android.view.View;

import com.veltatix.plane.view.loan.RepaymentDetailActivity;

public class FinishClickListener implements View.OnClickListener {
    public final RepaymentDetailActivity activity;

    public FinishClickListener(RepaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
