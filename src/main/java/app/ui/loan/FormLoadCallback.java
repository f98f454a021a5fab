/*
 * Handles a batch of messages for MessageListActivity. New items are appended to the activity's
 * message list. The list view gets a MessageAdapter on the first non-empty result and is refreshed
 * on later ones. A null, empty or failed result only shows a short toast.
 */
package app.ui.loan;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.ui.adapter2.MessageAdapter;
import app.util.log.LogUtils;
import app.util2.Logger;
import app.widget.toast.ToastUtil;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.ui.loan.MessageListActivity;

import java.util.List;

/**获取信息回调 */
public class FormLoadCallback implements ValueListener {
    public final MessageListActivity formActivity;
    public FormLoadCallback(MessageListActivity formActivity) {
        this.formActivity = formActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object value) {
        List result = (List) value;

        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));

        // Null, empty and failed results all show the same jn string toast for 1000 ms and leave
        // the list as it was.
        if (result == null || result.isEmpty()) {//没有获取到信息
            ToastUtil.show(formActivity, formActivity.getString(R.string.jn), 1000);
            return;
        }

        // Items are appended rather than replaced, so each successful call grows the activity's
        // message list.
        MessageListActivity.getMessages(formActivity).addAll(result);

        // The adapter is created and attached only when none exists yet. Later results reuse it
        // and only call notifyDataSetChanged.
        if (MessageListActivity.getAdapter(formActivity) == null) {
            MessageListActivity.setAdapter(formActivity, new MessageAdapter(formActivity, MessageListActivity.getMessages(formActivity)));
            MessageListActivity.getListView(formActivity).setAdapter(MessageListActivity.getAdapter(formActivity));
            // The adapter's listener wraps this callback in an ItemListenerAdapter.
            MessageListActivity.getAdapter(formActivity).listener = new ItemListenerAdapter(this);
        } else {
            MessageListActivity.getAdapter(formActivity).notifyDataSetChanged();
        }
    }

    @Override//获取信息失败
    public void onFailure(String errCode, String errMsg) {
        LogUtils.logLocalized("", new StringBuilder(), errCode, "", errMsg, XorStrings.decrypt(""));
        ToastUtil.show(formActivity, formActivity.getString(R.string.jn), 1000);
    }
}
