package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.RegionSelectActivity;

// 关闭按钮
public class CloseClickListener2 implements View.OnClickListener {
    public final RegionSelectActivity activity;

    public CloseClickListener2(RegionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
