/*
 * Shows loaded records in RecordListActivity. On success it hides the loading dialog and sets a
 * new TextAdapter and a LinearLayoutManager on the activity's RecyclerView. On failure it hides
 * the dialog and shows the error message.
 */
package app.ui.loan;

import android.support.v7.widget.LinearLayoutManager;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.ui.adapter2.TextAdapter;
import app.util.log.LogUtils;
import app.util2.Logger;

import com.veltatix.plane.ui.loan.RecordListActivity;

import java.util.List;

public class ListLoadCallback implements ValueListener {
    public final RecordListActivity listActivity;

    public ListLoadCallback(RecordListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object value) {
        List result = (List) value;

        listActivity.dismissLoadingDialog();

        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));

        // A new adapter and layout manager are set on each successful call, so the view shows only
        // the latest result.
        TextAdapter adapter = new TextAdapter(listActivity, result);
        RecordListActivity.getRecyclerView(listActivity).setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(listActivity);
        RecordListActivity.getRecyclerView(listActivity).setLayoutManager(manager);
    }

    @Override//获取数据失败
    public void onFailure(String errCode, String errMsg) {
        listActivity.dismissLoadingDialog();
        LogUtils.logLocalized("", new StringBuilder(), errCode, "", errMsg, XorStrings.decrypt(""));
        // The failed request's message is shown unchanged after it is logged with its code.
        listActivity.showMessage(errMsg);//显示错误信息
    }
}
