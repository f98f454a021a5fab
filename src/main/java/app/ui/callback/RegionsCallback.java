/*
 * Receives the region list for the district selection screen. The loading dialog is hidden first.
 * A null response or a null or empty region list shows a fixed error, a failure shows the server
 * message, and only a non-empty list reaches showRegions.
 */
package app.ui.callback;

import app.dialog.ValueListener;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.emergency.DistrictSelectActivity;

// 加载区县区域
public class RegionsCallback implements ValueListener<RegionData> {
    public final DistrictSelectActivity activity;

    public RegionsCallback(DistrictSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RegionData response) {
        activity.dismissLoadingDialog();
        if (response == null || response.getRegions() == null || response.getRegions().isEmpty()) {
            activity.showError(activity.getString(R.string.iz));
            return;
        }
        DistrictSelectActivity.showRegions(activity, response);
    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoadingDialog();
        activity.showError(message);
    }
}
