/*
 * Click handler that finishes the FeeDetailActivity it holds, closing the fee detail page when the
 * bound view is tapped.
 */
package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.FeeDetailActivity;

public class ExitClickListener implements View.OnClickListener {

    public final FeeDetailActivity simpleActivity;

    public ExitClickListener(FeeDetailActivity simpleActivity) {
        this.simpleActivity = simpleActivity;
    }

    @Override
    public void onClick(View v) {
        simpleActivity.finish();
    }


}
