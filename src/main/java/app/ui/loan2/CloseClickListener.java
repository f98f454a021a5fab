/*
 * Click handler that finishes the given LoanDetailActivity and so returns to the screen below it.
 */
package app.ui.loan2;

import android.view.View;

import com.veltatix.plane.view.loan.LoanDetailActivity;

public class CloseClickListener implements View.OnClickListener {
    public final LoanDetailActivity activity;

    public CloseClickListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
