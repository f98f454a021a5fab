/*
 * Completes an area choice when a row in the district selection list is tapped. The tapped
 * region's name is recorded under the refresh key, a RegionSelectedEvent is posted through
 * DialogHelper, and then popAll is called on the area activity stack.
 */
package app.ui.callback;

import android.view.View;

import app.listeners.RegionSelectedEvent;
import app.ui.adapter.RegionAdapter;
import app.helper.DialogHelper;
import app.util2.UserSession;

import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.emergency.DistrictSelectActivity;

import java.util.ArrayList;

public class RegionSelectedListener implements RegionAdapter.OnItemClickListener {
    public final DistrictSelectActivity activity;

    public final ArrayList regions;

    public RegionSelectedListener(DistrictSelectActivity activity, ArrayList regions) {
        this.activity = activity;
        this.regions = regions;
    }

    @Override
    public void onItemClick(View view, int position) {
        String regionName = ((RegionData.RegionsBean) regions.get(position)).getName();
        UserSession.EventTracker.record(UserSession.refreshKey, regionName);
        DialogHelper.getInstance().post(new RegionSelectedEvent());
        activity.areaActivityStack.popAll();
    }
}
