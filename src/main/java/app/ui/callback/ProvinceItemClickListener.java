/*
 * Handles a tap on a row in the region selection screen. It records the tapped region's name under
 * the cookie key, then opens the province selection screen for that region's id, passing along the
 * city, district and area already selected.
 */
package app.ui.callback;

import android.view.View;

import app.ui.adapter.RegionAdapter;
import app.util2.UserSession;

import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.emergency.ProvinceSelectActivity;
import com.veltatix.plane.emergency.RegionSelectActivity;

import java.util.ArrayList;

// 省份列表选择
public class ProvinceItemClickListener implements RegionAdapter.OnItemClickListener {
    public final RegionSelectActivity activity;
    /**
     * This is the list the taps index into: position is used directly, and each element must be a
     * RegionData.RegionsBean.
     */
    public final ArrayList regions;

    public ProvinceItemClickListener(RegionSelectActivity activity, ArrayList regions) {
        this.activity = activity;
        this.regions = regions;
    }

    @Override
    public void onItemClick(View view, int position) {
        String regionName = ((RegionData.RegionsBean) regions.get(position)).getName();
        UserSession.EventTracker.record(UserSession.cookieKey, regionName);

        ProvinceSelectActivity.openProvinceSelectActivity(activity,
                ((RegionData.RegionsBean) regions.get(position)).getId(),
                RegionSelectActivity.getSelectedCity(activity),
                RegionSelectActivity.getSelectedDistrict(activity),
                RegionSelectActivity.getSelectedArea(activity));
    }
}
