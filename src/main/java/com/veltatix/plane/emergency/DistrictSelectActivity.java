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
import app.ui.callback.ConfirmPopAction;
import app.ui.callback.ActivityBackClickListener;
import app.ui.callback.RegionSelectedListener;
import app.ui.callback.RegionsCallback;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.widget.title.Title;

import java.util.ArrayList;

/**
 * Fourth level of the region picker: the areas of the district picked in {@link CitySelectActivity}; a pick
 * closes the whole picker.
 */
public class DistrictSelectActivity extends BaseActivity {
    public static final String REGION_ID = "region_id";
    public static final String SELECTED_AREA = "selected_area";
    public Title titleBar;
    public RecyclerView regionList;

    public String regionId;
    public String selectedArea;

    public static void openDistrictSelect(Context context, String regionId, String selectedArea) {
        Intent intent = new Intent(context, DistrictSelectActivity.class);
        intent.putExtra(REGION_ID, regionId);
        intent.putExtra(SELECTED_AREA, selectedArea);
        context.startActivity(intent);
    }

    public static void showRegions(DistrictSelectActivity activity, RegionData regionData) {
        activity.showRegionList(regionData);
    }

    public static void reloadDistricts(DistrictSelectActivity activity) {
        activity.requestRegions();
    }

    @Override
    public int initContentView() {
        return R.layout.a7;
    }

    @Override
    public void initData() {
        areaActivityStack.push(this);
        regionId = getIntent().getStringExtra(REGION_ID);
        selectedArea = getIntent().getStringExtra(SELECTED_AREA);

        requestRegions();
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        titleBar.setButtonVisibility(false, true);
        titleBar.setTitleText(getString(R.string.screens_kyc_area_title));
        titleBar.setClickListeners(new ActivityBackClickListener(this), null);

        regionList = (RecyclerView) findViewById(R.id.jz);
    }

    public final void requestRegions() {
        showLoadingDialog();
        disposable = AccountRepository.getInstance().getDetail(RegionLevel.AREA.toString(), RegionLevel.AREA.ordinal(), regionId, new RegionsCallback(this));
    }

    public void showError(String msg) {
        DialogHelper.showDialog(this, msg, new ConfirmPopAction(this));
    }

    public final void showRegionList(RegionData regionData) {
        final ArrayList<RegionData.RegionsBean> regions = new ArrayList<>();
        regions.addAll(regionData.getRegions());
        final RegionAdapter regionAdapter = new RegionAdapter(this, regions);
        regionList.setAdapter(regionAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        regionList.setLayoutManager(linearLayoutManager);
        if (!TextUtils.isEmpty(selectedArea)) {
            for (int i = 0; i < regions.size(); i++) {
                if (TextUtils.equals(selectedArea, regions.get(i).getName())) {
                    linearLayoutManager.scrollToPosition(i);
                    regionAdapter.selectedPosition = i;
                    break;
                }
            }
        }

        regionAdapter.listener = new RegionSelectedListener(this, regions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        areaActivityStack.pop(this);
    }
}
