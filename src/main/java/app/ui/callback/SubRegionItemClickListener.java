/*
 * Item click listener for the region list in CitySelectActivity. The clicked region's name is
 * tracked under sessionTokenKey. DistrictSelectActivity then opens with that region's id and the
 * page's parent name.
 */
package app.ui.callback;

import android.view.View;

import app.ui.adapter.RegionAdapter;
import app.util2.UserSession;

import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.emergency.CitySelectActivity;
import com.veltatix.plane.emergency.DistrictSelectActivity;

import java.util.ArrayList;

public class SubRegionItemClickListener implements RegionAdapter.OnItemClickListener {

            public final CitySelectActivity page;

            public final ArrayList regions;

            public SubRegionItemClickListener(CitySelectActivity page, ArrayList regions) {
                this.page = page;
                this.regions = regions;
            }

            @Override
            public void onItemClick(View view, int position) {
                // position has to index the regions list passed in. Elements are cast to
                // RegionsBean, so any other type there throws ClassCastException.
                String regionName = ((RegionData.RegionsBean) regions.get(position)).getName();
                UserSession.EventTracker.track(UserSession.sessionTokenKey, regionName);
                DistrictSelectActivity.openDistrictSelect(page, ((RegionData.RegionsBean) regions.get(position)).getId(), CitySelectActivity.getParentName(page));

            }

}
