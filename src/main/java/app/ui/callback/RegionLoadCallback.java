/*
 * Receives region data for CitySelectActivity. After the loading dialog closes, it shows the iz
 * string as an error when no regions came back and passes the data to showRegions otherwise. On
 * failure it shows the failure message as an error.
 */
package app.ui.callback;

import app.dialog.ValueListener;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.emergency.CitySelectActivity;

public class RegionLoadCallback implements ValueListener {
            public final CitySelectActivity page;

            public RegionLoadCallback(CitySelectActivity page) {
                this.page = page;
            }

            @Override
            public void onResult(Object data) {
                RegionData regionData = (RegionData) data;
                page.dismissLoadingDialog();
                // A null object, a null region list and an empty list all count as no data.
                if (regionData == null || regionData.getRegions() == null || regionData.getRegions().isEmpty()) {
                    page.showError(page.getString(R.string.iz));
                } else {
                    CitySelectActivity.showRegions(page, regionData);
                }

            }

            @Override
            public void onFailure(String code, String message) {
                page.dismissLoadingDialog();
                page.showError(message);

            }

}
