package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.RecordListActivity;

/**关闭页面监听 */
public class FinishClickListener2 implements View.OnClickListener {

    public final RecordListActivity listActivity;

    public FinishClickListener2(RecordListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onClick(View v) {
        listActivity.finish();
    }
}
