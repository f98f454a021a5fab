/*
 * Delivers the province list to the province selection screen. After the loading dialog is hidden,
 * a null result or a missing or empty region list shows a fixed error text, a failure shows the
 * given message, and a non-empty list goes to showRegions.
 */
package app.ui.callback;

import app.dialog.ValueListener;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.emergency.ProvinceSelectActivity;

// 加载省份列表
public class RegionsLoadCallback implements ValueListener<RegionData> {
    public final ProvinceSelectActivity activity;

    public RegionsLoadCallback(ProvinceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RegionData data) {
        activity.dismissLoadingDialog();
        if (data == null || data.getRegions() == null || data.getRegions().isEmpty()) {
            activity.showError(activity.getString(R.string.iz));
            return;
        }
        ProvinceSelectActivity.showRegions(activity, data);
    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoadingDialog();
        activity.showError(message);
    }
}
