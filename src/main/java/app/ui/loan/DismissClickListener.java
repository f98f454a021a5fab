/*
 * Click handler that finishes the MessageListActivity it was given, closing the message list and
 * returning to the previous screen.
 */
package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.MessageListActivity;

/**关闭页面监听 */
public class DismissClickListener  implements View.OnClickListener {
    public final MessageListActivity formActivity;

    public DismissClickListener(MessageListActivity formActivity) {
        this.formActivity = formActivity;
    }

    //关闭页面监听
    @Override
    public void onClick(View v) {
        //关闭当前页面
        formActivity.finish();
    }
}
