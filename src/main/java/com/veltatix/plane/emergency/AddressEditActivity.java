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

    public String companyName;
    /* the labels of the profession and of the salary */
    public String profession;
    public String salary;
    public String companyProvince;
    public String companyCity;
    public String companyDistrict;
    public String companyArea;
    /* the company's region as one text */
    public String companyRegion;
    /* the company's area, as the saved information gives it */
    public String savedArea;
    public String phone;

    /* profession labels */
    public ProfessionOptions professionData;
    /* salary labels */
    public SalaryOptions salaryData;

    public boolean editable;

    public static String setCompanyName(AddressEditActivity activity, String companyName) {
        activity.companyName = companyName;
        return companyName;
    }

    public static String setProfession(AddressEditActivity activity, String profession) {
        activity.profession = profession;
        return profession;
    }

    public static String setSalary(AddressEditActivity activity, String salary) {
        activity.salary = salary;
        return salary;
    }

    public static String setCompanyProvince(AddressEditActivity activity, String companyProvince) {
        activity.companyProvince = companyProvince;
        return companyProvince;
    }

    public static String setCompanyCity(AddressEditActivity activity, String companyCity) {
        activity.companyCity = companyCity;
        return companyCity;
    }

    public static String setCompanyDistrict(AddressEditActivity activity, String companyDistrict) {
        activity.companyDistrict = companyDistrict;
        return companyDistrict;
    }

    public static String setCompanyArea(AddressEditActivity activity, String companyArea) {
        activity.companyArea = companyArea;
        return companyArea;
    }

    public static String setCompanyRegion(AddressEditActivity activity, String companyRegion) {
        activity.companyRegion = companyRegion;
        return companyRegion;
    }

    public static String setSavedArea(AddressEditActivity activity, String savedArea) {
        activity.savedArea = savedArea;
        return savedArea;
    }

    public static String setPhone(AddressEditActivity activity, String phone) {
        activity.phone = phone;
        return phone;
    }

    public static ProfessionOptions getProfessionData(AddressEditActivity activity) {
        return activity.professionData;
    }

    public static SalaryOptions getSalaryData(AddressEditActivity activity) {
        return activity.salaryData;
    }

    public static void reloadJobInfo(AddressEditActivity activity) {
        activity.loadJobInfo();
    }

    public static void submitForm(AddressEditActivity activity) {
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
            companyName = companyNameEdit.getText().toString().trim();
            profession = professionEdit.getText().toString();
            salary = salaryEdit.getText().toString();
            companyRegion = regionEdit.getText().toString();
            phone = phoneEdit.getText().toString().trim();
            showLoadingDialog();
            disposable = AccountRepository.getInstance().updateCompanyInfo(companyName,
                    findCode(professionData.options, profession), findCode(salaryData.options, salary),
                    companyProvince, companyCity, companyDistrict, companyArea, phone, new SubmitCallback(this));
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

        if (!TextUtils.isEmpty(activity.companyName)) {
            activity.companyNameEdit.setText(activity.companyName);
        }
        if (!TextUtils.isEmpty(activity.profession)) {
            activity.professionEdit.setText(activity.profession);
        }
        if (!TextUtils.isEmpty(activity.salary)) {
            activity.salaryEdit.setText(activity.salary);
        }
        if (!TextUtils.isEmpty(activity.companyRegion)) {
            activity.regionEdit.setText(activity.companyRegion);
        }
        if (!TextUtils.isEmpty(activity.phone)) {
            activity.phoneEdit.setText(activity.phone);
        }
    }

    @Subscribe
    public void notification(RegionSelectedEvent event) {
        companyProvince = UserSession.preferences.getString(UserSession.KEY_PROVINCE);
        companyCity = UserSession.preferences.getString(UserSession.KEY_CITY);
        companyDistrict = UserSession.preferences.getString(UserSession.KEY_DISTRICT);
        companyArea = UserSession.preferences.getString(UserSession.KEY_AREA);
        String region = companyProvince + " " + companyCity + " " + companyDistrict + " " + companyArea;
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
            RegionSelectActivity.openRegionSelect(this, companyProvince, companyCity, companyDistrict, companyArea);
        } else if (v == submitButton) {
            submitForm(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogHelper.getInstance().unregister(this);
    }
}
