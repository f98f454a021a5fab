/*
 * Dialog callback for RecordListActivity: confirming reloads its data through loadData, and
 * cancelling finishes the activity.
 */
package app.ui.loan;

import app.dialog.BaseDialog;

import com.veltatix.plane.ui.loan.RecordListActivity;

public class ListRetryCallback implements BaseDialog.DialogCallback {
    public final RecordListActivity listActivity;

    public ListRetryCallback(RecordListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onConfirm() {//重新加载
        RecordListActivity.loadData(listActivity);
    }

    @Override
    public void cancel() {//退出
        listActivity.finish();
    }
}
