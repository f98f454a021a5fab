package app.ui.callback;

import app.dialog.ValueListener;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.RegionResponse;
import com.veltatix.plane.emergency.DistrictSelectActivity;

// 加载区县区域
public class RegionsCallback implements ValueListener<RegionResponse> {
    public final DistrictSelectActivity activity;

    public RegionsCallback(DistrictSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RegionResponse response) {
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
