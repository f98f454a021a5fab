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
import app.ui.callback.PopAction;
import app.ui.callback.PopClickListener;
import app.ui.callback.RegionItemClickListener;
import app.ui.callback.RegionsLoadCallback;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.widget.title.Title;

import java.util.ArrayList;

/**
 * Second level of the region picker: the cities of the province picked in {@link RegionSelectActivity}.
 */
public class ProvinceSelectActivity extends BaseActivity {
    public static final String REGION_ID = "region_id";
    public static final String SELECTED_CITY = "selected_city";
    public static final String SELECTED_DISTRICT = "selected_district";
    public static final String SELECTED_AREA = "selected_area";
    public Title titleBar;
    public RecyclerView regionList;

    public String regionId;
    public String selectedCity;
    public String selectedDistrict;
    public String selectedArea;

    public static void openProvinceSelectActivity(Context context, String regionId, String selectedCity, String selectedDistrict, String selectedArea) {
        Intent intent = new Intent(context, ProvinceSelectActivity.class);
        intent.putExtra(REGION_ID, regionId);
        intent.putExtra(SELECTED_CITY, selectedCity);
        intent.putExtra(SELECTED_DISTRICT, selectedDistrict);
        intent.putExtra(SELECTED_AREA, selectedArea);
        context.startActivity(intent);
    }

    public static void showRegions(ProvinceSelectActivity activity, RegionData regionData) {
        activity.showRegionList(regionData);
    }

    public static void reloadProvinces(ProvinceSelectActivity activity) {
        activity.requestRegions();
    }

    /** The name the next level pre-selects. */
    public static String getParentName(ProvinceSelectActivity activity) {
        return activity.selectedDistrict;
    }

    /** The name the level after the next pre-selects. */
    public static String getParentCode(ProvinceSelectActivity activity) {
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
        selectedCity = getIntent().getStringExtra(SELECTED_CITY);
        selectedDistrict = getIntent().getStringExtra(SELECTED_DISTRICT);
        selectedArea = getIntent().getStringExtra(SELECTED_AREA);

        requestRegions();
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        titleBar.setButtonVisibility(false, true);
        titleBar.setTitleText(getString(R.string.screens_kyc_city_title));
        titleBar.setClickListeners(new PopClickListener(this), null);

        regionList = (RecyclerView) findViewById(R.id.jz);
    }

    public final void requestRegions() {
        showLoadingDialog();
        disposable = AccountRepository.getInstance().getDetail(RegionLevel.CITY.toString(), RegionLevel.CITY.ordinal(), regionId, new RegionsLoadCallback(this));
    }

    public void showError(String msg) {
        DialogHelper.showDialog(this, msg, new PopAction(this));
    }

    public final void showRegionList(RegionData regionData) {
        final ArrayList<RegionData.RegionsBean> regions = new ArrayList<>();
        regions.addAll(regionData.getRegions());
        final RegionAdapter regionAdapter = new RegionAdapter(this, regions);
        regionList.setAdapter(regionAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        regionList.setLayoutManager(linearLayoutManager);
        if (!TextUtils.isEmpty(selectedCity)) {
            for (int i = 0; i < regions.size(); i++) {
                if (TextUtils.equals(selectedCity, regions.get(i).getName())) {
                    linearLayoutManager.scrollToPosition(i);
                    regionAdapter.selectedPosition = i;
                    break;
                }
            }
        }

        regionAdapter.listener = new RegionItemClickListener(this, regions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        areaActivityStack.pop(this);
    }
}
