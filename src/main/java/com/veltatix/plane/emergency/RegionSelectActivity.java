/*
 * Lets the user pick a province from a server-loaded list, with the previously chosen one
 * preselected. openRegionSelect packs the current province, city, district and area into intent
 * extras, and initData reads them back. initData also pushes the activity onto areaActivityStack
 * and requests province-level regions with a RegionsResultCallback. showRegions builds the list
 * from a RegionData and hands item clicks to ProvinceItemClickListener. onDestroy pops the
 * activity from the same stack.
 */
package com.veltatix.plane.emergency;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import app.promo.XorStrings;
import app.main.core.data.RegionLevel;
import app.data.remote.AccountRepository;
import app.ui.callback.RegionSelectCloseListener;
import app.ui.callback.ExecuteFinishAction;
import app.ui.callback.ProvinceItemClickListener;
import app.ui.callback.RegionsResultCallback;
import app.ui.adapter.RegionAdapter;
import app.util2.Logger;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.widget.title.Title;

import app.helper.DialogHelper;

import java.util.ArrayList;

public class RegionSelectActivity extends BaseActivity {
    /**
     * Intent extra keys shared by openRegionSelect, which writes them, and initData, which reads
     * them.
     */
    public static final String SELECTED_PROVICE = XorStrings.decrypt("");
    public static final String SELECTED_CITY = XorStrings.decrypt("");
    public static final String SELECTED_DISTRICT = XorStrings.decrypt("");
    public static final String SELECTED_AREA = XorStrings.decrypt("");
    public Title titleBar;
    public RecyclerView regionList;

    /**
     * Selection received through the intent. Each value may be null when the caller passed null.
     */
    public String selectedProvince;
    public String selectedCity;
    public String selectedDistrict;
    public String selectedArea;

    /**
     * Static accessors take the activity as their first argument, so callback objects built with
     * it can reach its fields and methods.
     */
    public static void loadRegions(RegionSelectActivity activity, RegionData regionData) {
        activity.showRegions(regionData);
    }

    public static String getSelectedCity(RegionSelectActivity activity) {
        return activity.selectedCity;
    }

    public static String getSelectedDistrict(RegionSelectActivity activity) {
        return activity.selectedDistrict;
    }

    public static String getSelectedArea(RegionSelectActivity activity) {
        return activity.selectedArea;
    }

    public static void reloadRegions(RegionSelectActivity activity) {
        activity.requestRegions();
    }

    @Override
    public int initContentView() {
        return R.layout.a7;
    }

    @Override
    public void initData() {
        // Pushed here and popped in onDestroy, so the stack holds only live instances of this
        // activity.
        areaActivityStack.push(this);
        selectedProvince = getIntent().getStringExtra(SELECTED_PROVICE);
        selectedCity = getIntent().getStringExtra(SELECTED_CITY);
        selectedDistrict = getIntent().getStringExtra(SELECTED_DISTRICT);
        selectedArea = getIntent().getStringExtra(SELECTED_AREA);

        requestRegions();
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        titleBar.setButtonVisibility(false, true);
        titleBar.setTitleText(this.getString(R.string.mu));
        titleBar.setClickListeners(new RegionSelectCloseListener(this), null);

        regionList = (RecyclerView) findViewById(R.id.jz);
    }

    public final void requestRegions() {
        showLoadingDialog();
        // Asks for the province level, passing both the enum's string form and its ordinal, which
        // depends on RegionLevel's declaration order.
        disposable = AccountRepository.getInstance().getDetail(RegionLevel.PROVINCE.toString(),RegionLevel.PROVINCE.ordinal(), new RegionsResultCallback(this));
    }


    public void showToast(String msg) {
        // Shows a message dialog whose action is ExecuteFinishAction.
        DialogHelper.showDialog(this, msg, new ExecuteFinishAction(this));
    }

    /**
     * 显示地区
     */
    public final void showRegions(final RegionData regionsBeanA) {
        // The regions are copied into a new list, and both the adapter and the click listener
        // receive that copy.
        final ArrayList<RegionData.RegionsBean> regions = new ArrayList<>();
        regions.addAll(regionsBeanA.getRegions());
        final RegionAdapter regionAdapter = new RegionAdapter(this, regions);
        regionList.setAdapter(regionAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        regionList.setLayoutManager(linearLayoutManager);
        // The first region whose name equals selectedProvince is scrolled to and marked as the
        // adapter's selected position. For example, a match at index 3 scrolls to 3 and sets
        // selectedPosition to 3. With no match or no preselection, nothing is marked.
        if (!TextUtils.isEmpty(selectedProvince)) {
            for (int i = 0; i < regions.size(); i++) {
                RegionData.RegionsBean regionsBean = regions.get(i);
                if (TextUtils.equals(selectedProvince, regionsBean.getName())) {
                    Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + i);
                    linearLayoutManager.scrollToPosition(i);
                    regionAdapter.selectedPosition = i;
                    break;
                }
            }
        }

        // The click listener gets the same list the adapter shows, so a clicked position maps to
        // the same region.
        regionAdapter.listener = new ProvinceItemClickListener(this, regions);
    }

    /**
     * Null values may be passed. They come back as null from getStringExtra, and showRegions
     * treats them as no preselection.
     */
    public static void openRegionSelect(Context context, String selectedProvince, String selectedCity, String selectedDistrict, String selectedArea) {
        Intent intent = new Intent(context, RegionSelectActivity.class);
        intent.putExtra(SELECTED_PROVICE, selectedProvince);
        intent.putExtra(SELECTED_CITY, selectedCity);
        intent.putExtra(SELECTED_DISTRICT, selectedDistrict);
        intent.putExtra(SELECTED_AREA, selectedArea);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the instance pushed in initData.
        areaActivityStack.pop(this);
    }
}
