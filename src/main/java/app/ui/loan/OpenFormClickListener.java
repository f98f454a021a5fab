/*
 * Click handler for RecordListActivity that opens MessageListActivity through the activity's
 * openActivity helper; the record list is not finished here, so it stays underneath.
 */
package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.MessageListActivity;
import com.veltatix.plane.ui.loan.RecordListActivity;

public class OpenFormClickListener implements View.OnClickListener {

    public final RecordListActivity listActivity;

    public OpenFormClickListener(RecordListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onClick(View v) {
        //打开消息列表页面
        listActivity.openActivity(MessageListActivity.class);
    }
}
