/*
 * Click handler that closes the province selection screen by popping it off the shared area
 * activity stack rather than calling finish.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.ProvinceSelectActivity;

// 关闭按钮
public class PopClickListener implements View.OnClickListener {
    public final ProvinceSelectActivity activity;

    public PopClickListener(ProvinceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.areaActivityStack.pop(activity);
    }
}
