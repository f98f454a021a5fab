/*
 * Click handler that closes the authentication screen by finishing it directly, without a dialog
 * or any result.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.AuthInfoActivity;

// 结束按钮
public class FinishClickListener implements View.OnClickListener {
    public final AuthInfoActivity activity;

    public FinishClickListener(AuthInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
