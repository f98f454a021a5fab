package com.veltatix.plane.emergency;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import app.data.remote.AccountRepository;
import app.helper.DialogHelper;
import app.main.core.data.RegionLevel;
import app.ui.adapter.RegionAdapter;
import app.ui.callback.ConfirmDialogCallback;
import app.ui.callback.ActivityDismissClickListener;
import app.ui.callback.SubRegionItemClickListener;
import app.ui.callback.RegionLoadCallback;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.widget.title.Title;

import java.util.ArrayList;

/**
 * Third level of the region picker: the districts of the city picked in {@link ProvinceSelectActivity}.
 */
public class CitySelectActivity extends BaseActivity {
    public static final String REGION_ID = "region_id";
    public static final String SELECTED_DISTRICT = "selected_district";
    public static final String SELECTED_AREA = "selected_area";
    public Title titleBar;
    public RecyclerView regionList;

    public String regionId;
    public String selectedDistrict;
    public String selectedArea;

    public static void openCitySelect(Context context, String regionId, String selectedDistrict, String selectedArea) {
        Intent intent = new Intent(context, CitySelectActivity.class);
        intent.putExtra(REGION_ID, regionId);
        intent.putExtra(SELECTED_DISTRICT, selectedDistrict);
        intent.putExtra(SELECTED_AREA, selectedArea);
        context.startActivity(intent);
    }

    public static void showRegions(CitySelectActivity activity, RegionData regionData) {
        activity.showRegionList(regionData);
    }

    public static void reloadCities(CitySelectActivity activity) {
        activity.requestRegions();
    }

    /** The name the next level pre-selects. */
    public static String getParentName(CitySelectActivity activity) {
        return activity.selectedArea;
    }

    @Override
    public int initContentView() {
        return R.layout.a7;
    }

    @Override
    public void initData() {
        areaActivityStack.push(this);
        regionId = getIntent().getStringExtra(REGION_ID);
        selectedDistrict = getIntent().getStringExtra(SELECTED_DISTRICT);
        selectedArea = getIntent().getStringExtra(SELECTED_AREA);

        requestRegions();
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        titleBar.setButtonVisibility(false, true);
        titleBar.setTitleText(getString(R.string.screens_kyc_district_title));
        titleBar.setClickListeners(new ActivityDismissClickListener(this), null);

        regionList = (RecyclerView) findViewById(R.id.jz);
    }

    public final void requestRegions() {
        showLoadingDialog();
        disposable = AccountRepository.getInstance().getDetail(RegionLevel.DISTRICT.toString(), RegionLevel.DISTRICT.ordinal(), regionId, new RegionLoadCallback(this));
    }

    public void showError(String msg) {
        DialogHelper.showDialog(this, msg, new ConfirmDialogCallback(this));
    }

    public final void showRegionList(RegionData regionData) {
        final ArrayList<RegionData.RegionsBean> regions = new ArrayList<>();
        regions.addAll(regionData.getRegions());
        final RegionAdapter regionAdapter = new RegionAdapter(this, regions);
        regionList.setAdapter(regionAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        regionList.setLayoutManager(linearLayoutManager);
        if (!TextUtils.isEmpty(selectedDistrict)) {
            for (int i = 0; i < regions.size(); i++) {
                if (TextUtils.equals(selectedDistrict, regions.get(i).getName())) {
                    linearLayoutManager.scrollToPosition(i);
                    regionAdapter.selectedPosition = i;
                    break;
                }
            }
        }

        regionAdapter.listener = new SubRegionItemClickListener(this, regions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        areaActivityStack.remove(this);
    }
}
