/*
 * Click handler for a back button on the district selection screen: each click pops that activity
 * off its shared area activity stack.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.DistrictSelectActivity;

// 返回按钮
public class ActivityBackClickListener implements View.OnClickListener {
    public final DistrictSelectActivity activity;

    public ActivityBackClickListener(DistrictSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.areaActivityStack.pop(activity);
    }
}
