/*
 * Item click listener for the region list in ProvinceSelectActivity. The clicked region's name is
 * tracked under ticketKey. CitySelectActivity then opens with that region's id and the host's
 * parent name and code.
 */
package app.ui.callback;

import android.view.View;

import app.ui.adapter.RegionAdapter;
import app.util2.UserSession;

import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.emergency.CitySelectActivity;
import com.veltatix.plane.emergency.ProvinceSelectActivity;

import java.util.ArrayList;

public class RegionItemClickListener implements RegionAdapter.OnItemClickListener {

            public final ProvinceSelectActivity host;

            public final ArrayList regions;

            public RegionItemClickListener(ProvinceSelectActivity host, ArrayList regions) {
                this.host = host;
                this.regions = regions;
            }

            @Override
            public void onItemClick(View view, int position) {
                // position indexes the regions list given at construction, so it has to stay in
                // step with the adapter's items. Each element is cast to RegionsBean, and any
                // other type there throws ClassCastException.
                String regionName = ((RegionData.RegionsBean) regions.get(position)).getName();
                UserSession.EventTracker.track(UserSession.ticketKey, regionName);
                CitySelectActivity.openCitySelect(host, ((RegionData.RegionsBean) regions.get(position)).getId(), ProvinceSelectActivity.getParentName(host), ProvinceSelectActivity.getParentCode(host));

            }

}
