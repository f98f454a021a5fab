/*
 * Click handler that finishes the RecordListActivity it holds, closing the record list and
 * returning to the screen below it.
 */
package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.RecordListActivity;

/**关闭页面监听 */
public class RecordListCloseListener implements View.OnClickListener {

    public final RecordListActivity listActivity;

    public RecordListCloseListener(RecordListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onClick(View v) {
        listActivity.finish();
    }
}
