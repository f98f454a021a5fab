package com.veltatix.plane.emergency;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.hwangjr.rxbus.annotation.Subscribe;

import app.data.remote.AccountRepository;
import app.helper.DialogHelper;
import app.labels.options.ProfessionOptions;
import app.labels.options.SalaryOptions;
import app.listeners.RegionSelectedEvent;
import app.ui.callback.CancelClickListener;
import app.ui.callback.CompanyInfoCallback;
import app.ui.callback.SaveAddressAction;
import app.ui.callback.SubmitCallback;
import app.util.log.LogUtils;
import app.util2.UserSession;
import app.widget.toast.ToastUtil;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

import java.util.Map;

/**
 * Job information: company name, profession, salary, the company's region and phone. Comes after the personal
 * information and leads to the emergency contacts ({@link app.ui.callback.SubmitCallback}).
 */
public class AddressEditActivity extends BaseActivity implements View.OnClickListener {

    public Title titleBar;
    public EditText companyNameEdit;
    public RelativeLayout professionLayout;
    public EditText professionEdit;
    public RelativeLayout salaryLayout;
    public EditText salaryEdit;
    public RelativeLayout regionLayout;
    public EditText regionEdit;
    public EditText phoneEdit;
    public Button submitButton;

    /* the company name */
    public String detail;
    /* the label of the profession */
    public String provinceCode;
    /* the label of the salary */
    public String cityCode;
    /* the company's province, city, district and area */
    public String countryName;
    public String provinceName;
    public String cityName;
    public String districtName;
    /* the company's region as one text */
    public String location;
    /* the company's area, as the saved information gives it */
    public String receiverName;
    /* the company phone */
    public String phone;

    /* profession labels */
    public ProfessionOptions professionData;
    /* salary labels */
    public SalaryOptions salaryData;

    public boolean editable;

    public static String setDetail(AddressEditActivity activity, String detail) {
        activity.detail = detail;
        return detail;
    }

    public static String setProvinceCode(AddressEditActivity activity, String provinceCode) {
        activity.provinceCode = provinceCode;
        return provinceCode;
    }

    public static String setCityCode(AddressEditActivity activity, String cityCode) {
        activity.cityCode = cityCode;
        return cityCode;
    }

    public static String setCountryName(AddressEditActivity activity, String countryName) {
        activity.countryName = countryName;
        return countryName;
    }

    public static String setProvinceName(AddressEditActivity activity, String provinceName) {
        activity.provinceName = provinceName;
        return provinceName;
    }

    public static String setCityName(AddressEditActivity activity, String cityName) {
        activity.cityName = cityName;
        return cityName;
    }

    public static String setDistrictName(AddressEditActivity activity, String districtName) {
        activity.districtName = districtName;
        return districtName;
    }

    public static String setLocation(AddressEditActivity activity, String location) {
        activity.location = location;
        return location;
    }

    public static String setReceiverName(AddressEditActivity activity, String receiverName) {
        activity.receiverName = receiverName;
        return receiverName;
    }

    public static String setPhone(AddressEditActivity activity, String phone) {
        activity.phone = phone;
        return phone;
    }

    public static ProfessionOptions getProvinceData(AddressEditActivity activity) {
        return activity.professionData;
    }

    public static SalaryOptions getCityData(AddressEditActivity activity) {
        return activity.salaryData;
    }

    public static void fetchData(AddressEditActivity activity) {
        activity.loadJobInfo();
    }

    public static void saveAddress(AddressEditActivity activity) {
        activity.submitJobInfo();
    }

    @Override
    public int initContentView() {
        return R.layout.screens_kyc_address_edit;
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        titleBar.setButtonsVisible(false, true);
        titleBar.setTitleText(getString(R.string.screens_kyc_job_title));
        titleBar.setButtonListeners(new CancelClickListener(this), null);

        companyNameEdit = (EditText) findViewById(R.id.screens_kyc_company_name);
        professionLayout = (RelativeLayout) findViewById(R.id.screens_kyc_profession_row);
        professionLayout.setOnClickListener(this);
        professionEdit = (EditText) findViewById(R.id.screens_kyc_profession);
        salaryLayout = (RelativeLayout) findViewById(R.id.screens_kyc_salary_row);
        salaryLayout.setOnClickListener(this);
        salaryEdit = (EditText) findViewById(R.id.screens_kyc_salary);
        regionLayout = (RelativeLayout) findViewById(R.id.screens_kyc_company_region_row);
        regionLayout.setOnClickListener(this);
        regionEdit = (EditText) findViewById(R.id.screens_kyc_company_region);
        phoneEdit = (EditText) findViewById(R.id.screens_kyc_company_phone);
        submitButton = (Button) findViewById(R.id.aj);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        DialogHelper.getInstance().register(this);
        editable = UserSession.isFirstLaunch();
        professionData = new ProfessionOptions(this);
        salaryData = new SalaryOptions(this);
        loadJobInfo();
    }

    public final void loadJobInfo() {
        showLoadingDialog();
        disposable = AccountRepository.getInstance().getCompanyInfo(new CompanyInfoCallback(this));
    }

    public final void submitJobInfo() {
        if (LogUtils.isTextEmpty(companyNameEdit)) {
            ToastUtil.show(this, getString(R.string.screens_kyc_job_company_name_missing), 1000);
        } else if (LogUtils.isTextEmpty(professionEdit)) {
            ToastUtil.show(this, getString(R.string.screens_kyc_job_profession_missing), 1000);
        } else if (LogUtils.isTextEmpty(salaryEdit)) {
            ToastUtil.show(this, getString(R.string.screens_kyc_job_salary_missing), 1000);
        } else if (LogUtils.isTextEmpty(regionEdit)) {
            ToastUtil.show(this, getString(R.string.screens_kyc_job_region_missing), 1000);
        } else if (LogUtils.isTextEmpty(phoneEdit)) {
            ToastUtil.show(this, getString(R.string.screens_kyc_job_phone_missing), 1000);
        } else {
            detail = companyNameEdit.getText().toString().trim();
            provinceCode = professionEdit.getText().toString();
            cityCode = salaryEdit.getText().toString();
            location = regionEdit.getText().toString();
            phone = phoneEdit.getText().toString().trim();
            showLoadingDialog();
            disposable = AccountRepository.getInstance().updateCompanyInfo(detail,
                    findCode(professionData.options, provinceCode), findCode(salaryData.options, cityCode),
                    countryName, provinceName, cityName, districtName, phone, new SubmitCallback(this));
        }
    }

    /** The code of a label in an option map. */
    public static String findCode(Map<String, String> options, String label) {
        for (Map.Entry<String, String> entry : options.entrySet()) {
            if (TextUtils.equals(label, entry.getValue())) {
                return entry.getKey();
            }
        }
        return "";
    }

    public void showError(String msg) {
        DialogHelper.showDialog(this, msg, new SaveAddressAction(this));
    }

    public static void updateViews(AddressEditActivity activity) {
        if (!activity.editable) {
            DialogHelper.showMessage(activity, activity.getString(R.string.ao));
            activity.submitButton.setVisibility(View.GONE);
        }
        activity.companyNameEdit.setEnabled(activity.editable);
        activity.professionLayout.setEnabled(activity.editable);
        activity.salaryLayout.setEnabled(activity.editable);
        activity.regionLayout.setEnabled(activity.editable);
        activity.phoneEdit.setEnabled(activity.editable);

        if (!TextUtils.isEmpty(activity.detail)) {
            activity.companyNameEdit.setText(activity.detail);
        }
        if (!TextUtils.isEmpty(activity.provinceCode)) {
            activity.professionEdit.setText(activity.provinceCode);
        }
        if (!TextUtils.isEmpty(activity.cityCode)) {
            activity.salaryEdit.setText(activity.cityCode);
        }
        if (!TextUtils.isEmpty(activity.location)) {
            activity.regionEdit.setText(activity.location);
        }
        if (!TextUtils.isEmpty(activity.phone)) {
            activity.phoneEdit.setText(activity.phone);
        }
    }

    @Subscribe
    public void notification(RegionSelectedEvent event) {
        countryName = UserSession.preferences.getString(UserSession.KEY_PROVINCE);
        provinceName = UserSession.preferences.getString(UserSession.KEY_CITY);
        cityName = UserSession.preferences.getString(UserSession.KEY_DISTRICT);
        districtName = UserSession.preferences.getString(UserSession.KEY_AREA);
        String region = countryName + " " + provinceName + " " + cityName + " " + districtName;
        if (!TextUtils.isEmpty(region.trim())) {
            regionEdit.setText(region);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == professionLayout) {
            showSelectDialog(professionData.listValues(), professionEdit, professionEdit.getText().toString());
        } else if (v == salaryLayout) {
            showSelectDialog(salaryData.listValues(), salaryEdit, salaryEdit.getText().toString());
        } else if (v == regionLayout) {
            RegionSelectActivity.openRegionSelect(this, countryName, provinceName, cityName, districtName);
        } else if (v == submitButton) {
            saveAddress(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogHelper.getInstance().unregister(this);
    }
}
