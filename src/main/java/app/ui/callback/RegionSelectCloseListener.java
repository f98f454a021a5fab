/*
 * Click handler for the close button of the region selection screen; it finishes the activity and
 * pops no area activity stack.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.RegionSelectActivity;

// 关闭按钮
public class RegionSelectCloseListener implements View.OnClickListener {
    public final RegionSelectActivity activity;

    public RegionSelectCloseListener(RegionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
