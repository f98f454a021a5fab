/*
 * Click handler that closes the address editing screen by finishing the activity it was given,
 * with no confirmation and no saved state.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.AddressEditActivity;

// 关闭按钮点击
public class CancelClickListener implements View.OnClickListener {
    public final AddressEditActivity activity;

    public CancelClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
