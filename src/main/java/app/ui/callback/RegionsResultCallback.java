/*
 * Delivers region data to the region selection screen, which reports problems with showToast
 * rather than showError. After the loading dialog is hidden, a null or empty list toasts a fixed
 * text, a failure toasts the message, and otherwise loadRegions receives the data.
 */
package app.ui.callback;

import app.dialog.ValueListener;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.emergency.RegionSelectActivity;

// 获取省份/城市/区县
public class RegionsResultCallback implements ValueListener<RegionData> {
    public final RegionSelectActivity activity;

    public RegionsResultCallback(RegionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RegionData response) {
        activity.dismissLoadingDialog();
        if (response == null || response.getRegions() == null || response.getRegions().isEmpty()) {
            activity.showToast(activity.getString(R.string.iz));
            return;
        }
        RegionSelectActivity.loadRegions(activity, response);
    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoadingDialog();
        activity.showToast(message);
    }
}
