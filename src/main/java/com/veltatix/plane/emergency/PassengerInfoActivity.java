/*
 * Shows a passenger profile form, fills it from the account profile and sends edited values back
 * through AccountRepository. initData registers with DialogHelper, takes editability from
 * UserSession.isFirstLaunch(), builds the option holders and requests the profile. applyFormState
 * locks or unlocks every input and copies the stored string fields into the views. A tap on
 * submitButton runs a fixed chain of checks in onClick, copying each passing value into its field,
 * and only when all pass does it report the PERSONAL_INFO stage and call submitPassenger. The
 * string fields are the shared state: onClick, the static setters and the region notification
 * write them, and the submit request reads them.
 */
package com.veltatix.plane.emergency;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.util.log.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import app.analytics.FlowStages;
import app.promo.XorStrings;
import app.labels.options.OccupationOptions;
import app.labels.options.DegreeOptions;
import app.labels.options.CertTypeOptions;
import app.data.remote.AccountRepository;
import app.listeners.RegionSelectedEvent;
import app.ui.callback.OccupationRetryCallback;
import app.ui.callback.IdCardTextWatcher;
import app.ui.callback.GenderRadioListener;
import app.ui.callback.SubmitFormAction;
import app.ui.callback.OptionsLoadCallback;
import app.ui.callback.PageBackClickListener;
import app.ui.callback.ProfileLoadCallback;
import app.ui.callback.ScrollToViewRunnable;
import app.ui.callback.PhoneNumberTextWatcher;
import app.ui.callback.SubmitSuccessCallback;
import app.util2.AppConstants;
import app.util2.Logger;
import app.util2.UserSession;
import app.widget.toast.ToastUtil;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

import app.helper.DialogHelper;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

public class PassengerInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag passed to Logger.debug by this activity.
     */
    public static final String TAG = XorStrings.decrypt("");

    public Title titleBar;
    public EditText nameEdit;
    public EditText idCardEdit;
    public RelativeLayout birthdayLayout;
    public EditText birthdayEdit;
    public RadioGroup genderGroup;
    public RadioButton maleButton;
    public RadioButton femaleButton;
    public RelativeLayout certTypeLayout;
    public EditText certTypeEdit;
    public RelativeLayout seatLayout;
    public EditText seatEdit;
    public RelativeLayout occupationLayout;
    public EditText occupationEdit;
    public EditText phoneEdit;
    public RelativeLayout addressLayout;
    public EditText addressTextEdit;
    public EditText postcodeEdit;
    public RelativeLayout degreeLayout;
    public EditText degreeEdit;
    public Button submitButton;
    public EditText emergencyPhoneEdit;
    /*页面滑动*/
    public ScrollView scrollView;

    /**
     * Form values in the form the request uses: certType and degree hold option keys, not the
     * display labels in their edit texts, and province, city, district and area come from the
     * region notification rather than from addressTextEdit.
     */
    public String name;
    public String idCard;
    public String birthday;
    public String gender;
    public String certType;
    public String seat;
    public String occupation;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String area;
    public String address;
    public String postcode;
    public String degree;
    public String emergencyPhone;

    /*职业数据*/
    public ArrayList<String> occupationList = new ArrayList<>();
    /*学历*/
    public DegreeOptions degreeData;
    /**
     * 证件数据对象
     **/
    public CertTypeOptions certTypeData;
    public OccupationOptions occupationData;

    /**
     * Set in initData from UserSession.isFirstLaunch(). applyFormState uses it to enable or
     * disable every input and to hide submitButton when it is false.
     */
    public boolean editable;//是否可编辑，默认不可以

    /**
     * Static accessors take the activity as their first argument, so callback objects built with
     * the activity can reach its views and fields. Each setter below stores its argument in the
     * field it writes and returns the same value, so a call can be used inline.
     */
    public static EditText getIdCardEdit(PassengerInfoActivity activity) {
        return activity.idCardEdit;
    }

    public static EditText getPhoneEdit(PassengerInfoActivity activity) {
        return activity.phoneEdit;
    }

    public static String setDistrict(PassengerInfoActivity activity, String district) {
        activity.district = district;
        return district;
    }

    public static String setArea(PassengerInfoActivity activity, String area) {
        activity.area = area;
        return area;
    }

    public static String setAddress(PassengerInfoActivity activity, String address) {
        activity.address = address;
        return address;
    }

    public static String setPostcode(PassengerInfoActivity activity, String postcode) {
        activity.postcode = postcode;
        return postcode;
    }

    public static String setDegree(PassengerInfoActivity activity, String degree) {
        activity.degree = degree;
        return degree;
    }

    public static String setEmergencyPhone(PassengerInfoActivity activity, String emergencyPhone) {
        activity.emergencyPhone = emergencyPhone;
        return emergencyPhone;
    }

    public static void displayAlert(PassengerInfoActivity activity, String msg) {
        activity.showAlert(msg);
    }

    public static String setGender(PassengerInfoActivity activity, String gender) {
        activity.gender = gender;
        return gender;
    }

    public static String setFullName(PassengerInfoActivity activity, String name) {
        activity.name = name;
        return name;
    }

    public static String setIdNumber(PassengerInfoActivity activity, String idCard) {
        activity.idCard = idCard;
        return idCard;
    }

    public static String setBirthday(PassengerInfoActivity activity, String birthday) {
        activity.birthday = birthday;
        return birthday;
    }

    /**
     * Despite its name, this setter writes certType, which applyFormState treats as a key of
     * certTypeData.options.
     */
    public static String setMaritalStatus(PassengerInfoActivity activity, String certType) {
        activity.certType = certType;
        return certType;
    }

    public static String setReligion(PassengerInfoActivity activity, String seat) {
        activity.seat = seat;
        return seat;
    }

    public static String setLastEducation(PassengerInfoActivity activity, String occupation) {
        activity.occupation = occupation;
        return occupation;
    }

    public static String setEmail(PassengerInfoActivity activity, String phone) {
        activity.phone = phone;
        return phone;
    }

    public static String setProvince(PassengerInfoActivity activity, String province) {
        activity.province = province;
        return province;
    }

    public static String setCity(PassengerInfoActivity activity, String city) {
        activity.city = city;
        return city;
    }

    /**
     * Repeats the profile request from initData. The returned subscription replaces whatever
     * disposable held before.
     */
    public static void refreshData(PassengerInfoActivity activity) {
        activity.showLoadingDialog();
        activity.disposable = AccountRepository.getInstance().getProfile(new ProfileLoadCallback(activity));
    }

    public static EditText getOccupationEdit(PassengerInfoActivity activity) {
        return activity.occupationEdit;
    }

    public static void requestOccupations(PassengerInfoActivity activity) {
        activity.loadOccupations();
    }

    public static void submitForm(PassengerInfoActivity activity) {
        activity.submitPassenger();
    }

    public static ScrollView getScrollView(PassengerInfoActivity activity) {
        return activity.scrollView;
    }

    @Override
    public int initContentView() {
        return R.layout.c9;
    }

    @Override
    public void initData() {
        // Paired with the unregister call in onDestroy.
        DialogHelper.getInstance().register(this);
        editable = UserSession.isFirstLaunch();
        // The option holders must exist before the profile request, because applyFormState reads
        // certTypeData.options and degreeData.options and onClick reads them and occupationData.
        degreeData = new DegreeOptions(this);
        occupationData = new OccupationOptions(this);
        certTypeData = new CertTypeOptions(this);

        // The profile request is the last step, so it starts only after the editability flag and
        // option holders are in place.
        showLoadingDialog();
        disposable = AccountRepository.getInstance().getProfile(new ProfileLoadCallback(this));

    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        titleBar.setButtonVisibility(false, true);
        titleBar.setTitleText(this.getString(R.string.mk));
        titleBar.setClickListeners(new PageBackClickListener(this), null);

        nameEdit = (EditText) findViewById(R.id.e7);
        idCardEdit = (EditText) findViewById(R.id.e6);
        idCardEdit.addTextChangedListener(new IdCardTextWatcher(this));

        birthdayLayout = (RelativeLayout) findViewById(R.id.ko);
        birthdayLayout.setOnClickListener(this);
        birthdayEdit = (EditText) findViewById(R.id.dl);

        genderGroup = (RadioGroup) findViewById(R.id.k_);
        maleButton = (RadioButton) findViewById(R.id.jx);
        femaleButton = (RadioButton) findViewById(R.id.jy);

        certTypeLayout = (RelativeLayout) findViewById(R.id.lj);
        certTypeLayout.setOnClickListener(this);
        certTypeEdit = (EditText) findViewById(R.id.ea);

        seatLayout = (RelativeLayout) findViewById(R.id.ls);
        seatLayout.setOnClickListener(this);
        seatEdit = (EditText) findViewById(R.id.ed);

        occupationLayout = (RelativeLayout) findViewById(R.id.l4);
        occupationLayout.setOnClickListener(this);
        occupationEdit = (EditText) findViewById(R.id.e4);

        phoneEdit = (EditText) findViewById(R.id.e5);
        phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(this));

        addressLayout = (RelativeLayout) findViewById(R.id.lu);
        addressLayout.setOnClickListener(this);
        addressTextEdit = (EditText) findViewById(R.id.ee);

        postcodeEdit = (EditText) findViewById(R.id.di);

        degreeLayout = (RelativeLayout) findViewById(R.id.le);
        degreeLayout.setOnClickListener(this);
        degreeEdit = (EditText) findViewById(R.id.e_);

        submitButton = (Button) findViewById(R.id.aj);
        submitButton.setOnClickListener(this);

        emergencyPhoneEdit = (EditText) findViewById(R.id.eg);

        scrollView = (ScrollView) findViewById(R.id.ma);
        // onClick never reads gender from the radio buttons. It only checks the gender field, so
        // that field has to be written by this listener or by setGender.
        genderGroup.setOnCheckedChangeListener(new GenderRadioListener(this));
    }

    @Subscribe
    public void notification(RegionSelectedEvent event) {
        Logger.debug(TAG, XorStrings.decrypt(""));
        // The region values are read from UserSession.preferences, not from the event object. They
        // overwrite the four region fields that submitPassenger later sends.
        province = UserSession.preferences.getString(UserSession.KEY_PROVINCE);
        city = UserSession.preferences.getString(UserSession.KEY_CITY);
        district = UserSession.preferences.getString(UserSession.KEY_DISTRICT);
        area = UserSession.preferences.getString(UserSession.KEY_AREA);
        StringBuilder stringBuilder = new StringBuilder();
        // The four parts are joined with single spaces. For example, province "A", city "B",
        // district "C" and area "D" give the text "A B C D".
        stringBuilder.append(province).append(" ").append(city).append(" ").append(district).append(" ").append(area);
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            addressTextEdit.setText(stringBuilder.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Checks run in a fixed order: name, id card, birthday, gender, cert type, seat,
            // occupation, phone, address, postcode, degree and emergency phone. The first failure
            // shows a toast and stops the chain. Each value is stored in its field as soon as it
            // passes, so a failure later in the chain leaves the earlier fields updated. Only the
            // name, id card and birthday failures scroll to the offending view.
            case R.id.aj:
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    ToastUtil.show(this, getString(R.string.j9), 1000);
                    scrollToView(nameEdit);
                } else {
                    name = nameEdit.getText().toString().trim();
                    // The id card must be non-empty and exactly 16 characters. Any other length,
                    // for example 15, falls to the else branch, which shows a toast, recolors the
                    // text and scrolls to the field.
                    if (!LogUtils.isTextEmpty(idCardEdit) && idCardEdit.getText().toString().length() == 16) {
                        idCard = idCardEdit.getText().toString();
                        if (LogUtils.isTextEmpty(birthdayEdit)) {
                            ToastUtil.show(this, getString(R.string.k0), 1000);
                            scrollToView(birthdayEdit);
                        } else {
                            birthday = birthdayEdit.getText().toString();
                            if (TextUtils.isEmpty(gender)) {
                                ToastUtil.show(this, getString(R.string.j_), 1000);
                            } else {
                                if (LogUtils.isTextEmpty(certTypeEdit)) {
                                    ToastUtil.show(this, getString(R.string.je), 1000);
                                } else {
                                    // Reverse lookup from the displayed label to its option key.
                                    // With options {"1": "A"}, the label "A" gives certType "1". A
                                    // label that matches no value leaves the key as "", and the
                                    // check still passes.
                                    String value = certTypeEdit.getText().toString();
                                    String key = "";
                                    for (Map.Entry<String, String> entry : certTypeData.options.entrySet()) {
                                        if (TextUtils.equals(value, entry.getValue())) {
                                            key = entry.getKey();
                                            break;
                                        }
                                    }
                                    certType = key;
                                    if (LogUtils.isTextEmpty(seatEdit)) {
                                        ToastUtil.show(this, getString(R.string.ji), 1000);
                                    } else {
                                        seat = seatEdit.getText().toString();
                                        Logger.debug(TAG, XorStrings.decrypt("") + seat);

                                        if (LogUtils.isTextEmpty(occupationEdit)) {
                                            ToastUtil.show(this, getString(R.string.j8), 1000);
                                        } else {
                                            occupation = occupationEdit.getText().toString();

                                            // The emptiness check trims, but phone keeps the
                                            // untrimmed text, and Pattern.matches must match that
                                            // whole string against AppConstants.primary.
                                            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                                                ToastUtil.show(this, getString(R.string.ja), 1000);
                                            } else {
                                                phone = phoneEdit.getText().toString();
                                                if (!Pattern.matches(AppConstants.primary, phone)) {
                                                    ToastUtil.show(this, getString(R.string.jb), 3000);
                                                    // On a pattern mismatch the text is recolored but
                                                    // the field is not scrolled to. The toast here also
                                                    // gets 3000 instead of 1000.
                                                    phoneEdit.setTextColor(getResources().getColor(R.color.ay));
                                                } else {
                                                    if (LogUtils.isTextEmpty(addressTextEdit)) {
                                                        ToastUtil.show(this, getString(R.string.j2), 1000);
                                                    } else {
                                                        address = addressTextEdit.getText().toString();
                                                        if (TextUtils.isEmpty(postcodeEdit.getText().toString().trim())) {
                                                            ToastUtil.show(this, getString(R.string.j0), 1000);
                                                        } else {
                                                            postcode = postcodeEdit.getText().toString().trim();
                                                            if (LogUtils.isTextEmpty(degreeEdit)) {
                                                                ToastUtil.show(this, getString(R.string.j7), 1000);
                                                            } else {
                                                                // The same reverse lookup as for cert type: degree
                                                                // becomes the key whose value equals the displayed
                                                                // label, or "" when no entry matches.
                                                                String degreeValue = degreeEdit.getText().toString();
                                                                String degreeKey = "";
                                                                for (Map.Entry<String, String> entry : degreeData.options.entrySet()) {
                                                                    if (TextUtils.equals(degreeValue, entry.getValue())) {
                                                                        degreeKey = entry.getKey();
                                                                        break;
                                                                    }
                                                                }
                                                                degree = degreeKey;
                                                                if (LogUtils.isTextEmpty(emergencyPhoneEdit)) {
                                                                    ToastUtil.show(this, getString(R.string.jl), 1000);
                                                                } else {
                                                                    emergencyPhone = emergencyPhoneEdit.getText().toString();
                                                                    // The flow stage is reported before the request is
                                                                    // sent, so it is recorded even if the submit later
                                                                    // fails.
                                                                    AccountRepository.getInstance().reportEvent(FlowStages.Stage.PERSONAL_INFO);
                                                                    submitPassenger();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(this, getString(R.string.jd), 1000);
                        idCardEdit.setTextColor(getResources().getColor(R.color.ay));
                        scrollToView(idCardEdit);
                    }
                }
                break;
            case R.id.ko:
                // The current birthday text, or "" when getText() returns null, is passed to the
                // date picker together with the target edit text.
                String dateStr = "";
                if (birthdayEdit.getText() != null) {

                    dateStr = birthdayEdit.getText().toString();
                }
                datePickDialog(dateStr, birthdayEdit, true);
                break;
            case R.id.ls:
                // Each picker case passes an option list, the target edit text and its current
                // text (or "" when empty) to showSelectDialog. The seat list is taken from
                // occupationData.
                ArrayList<String> seatData = occupationData.listValues();
                String seatValue = "";
                if (!LogUtils.isTextEmpty(seatEdit)) {
                    seatValue = seatEdit.getText().toString();
                }
                showSelectDialog(seatData, seatEdit, seatValue);
                break;
            case R.id.l4:
                // With no occupations loaded, this tap only starts loadOccupations, and no picker
                // opens on it.
                if (occupationList.isEmpty()) {
                    loadOccupations();
                } else {
                    String occupationValue = "";
                    if (!LogUtils.isTextEmpty(occupationEdit)) {
                        occupationValue = occupationEdit.getText().toString();
                    }
                    showSelectDialog(occupationList, occupationEdit, occupationValue);
                }
                break;
            case R.id.le:
                ArrayList<String> degreeDataList = degreeData.listValues();
                String degreeValue = "";
                if (!LogUtils.isTextEmpty(degreeEdit)) {
                    degreeValue = degreeEdit.getText().toString();
                }
                showSelectDialog(degreeDataList, degreeEdit, degreeValue);
                break;
            case R.id.lj:
                String value = "";
                if (!TextUtils.isEmpty(certTypeEdit.getText().toString())) {
                    value = certTypeEdit.getText().toString();
                }
                showSelectDialog(certTypeData.listValues(), certTypeEdit, value);
                break;
            case R.id.lu:
                // The current region parts are passed on as the preselection. The choice made
                // there comes back through notification.
                RegionSelectActivity.openRegionSelect(this, province, city, district, area);
                break;
            default:
                break;
        }
    }

    /**
     * 向服务器提交个人信息
     */
    public final void submitPassenger() {
        // Sends the stored fields, not the current view text, so values edited after the last
        // successful onClick validation are not included. The subscription is kept in disposable.
        showLoadingDialog();
        disposable = AccountRepository.getInstance().updatePersonalInfo(name, idCard, birthday, gender, certType, occupation, province, city, district, area, postcode, degree, seat, phone, emergencyPhone, new SubmitSuccessCallback(this));
    }

    public final void showAlert(String msg) {
        // Shows a message dialog whose action is SubmitFormAction.
        DialogHelper.showDialog(this, msg, new SubmitFormAction(this));
    }

    public void showToast(String s) {
        // Despite its name, this shows a dialog, not a toast, and attaches OccupationRetryCallback
        // as its action.
        DialogHelper.showDialog(this, s, new OccupationRetryCallback(this));
    }

    /**
     * 获取职业
     */
    public final void loadOccupations() {
        // Requests an option list by type, with OptionsLoadCallback receiving the result, behind
        // the loading dialog.
        showLoadingDialog();
        disposable = AccountRepository.getInstance().getListByType(XorStrings.decrypt(""), new OptionsLoadCallback(this));
    }

    /**
     * 设置是否可编辑以及显示数据
     */
    public static void applyFormState(PassengerInfoActivity activity) {
        // In read-only mode a message is shown and submitButton is removed from layout. All inputs
        // are then enabled or disabled together from the same flag.
        if (!activity.editable) {
            DialogHelper.showMessage(activity, activity.getString(R.string.ao));
            activity.submitButton.setVisibility(View.GONE);
        }
        activity.nameEdit.setEnabled(activity.editable);
        activity.idCardEdit.setEnabled(activity.editable);
        activity.birthdayLayout.setEnabled(activity.editable);
        activity.maleButton.setEnabled(activity.editable);
        activity.femaleButton.setEnabled(activity.editable);
        activity.certTypeLayout.setEnabled(activity.editable);
        activity.seatLayout.setEnabled(activity.editable);
        activity.occupationLayout.setEnabled(activity.editable);
        activity.phoneEdit.setEnabled(activity.editable);
        activity.addressLayout.setEnabled(activity.editable);
        activity.postcodeEdit.setEnabled(activity.editable);
        activity.degreeLayout.setEnabled(activity.editable);
        activity.emergencyPhoneEdit.setEnabled(activity.editable);

        // Each view is written only when its field is non-empty, so an empty field leaves whatever
        // text the view already shows.
        if (!TextUtils.isEmpty(activity.name)) {
            activity.nameEdit.setText(activity.name);
        }

        if (!TextUtils.isEmpty(activity.idCard)) {
            activity.idCardEdit.setText(activity.idCard);
        }

        if (!TextUtils.isEmpty(activity.birthday)) {
            activity.birthdayEdit.setText(activity.birthday);
        }

        if (!TextUtils.isEmpty(activity.gender)) {
            // Gender is matched against two fixed strings. Any other non-empty value leaves both
            // radio buttons as they were.
            if (XorStrings.decrypt("") .equals(activity.gender)) {
                activity.maleButton.setChecked(true);
            } else if (XorStrings.decrypt("") .equals(activity.gender)) {
                activity.femaleButton.setChecked(true);
            }
        }

        if (!TextUtils.isEmpty(activity.certType)) {
            // The stored key is turned back into its display label. A key missing from the map
            // leaves the field blank.
            String certType = activity.certTypeData.options.get(activity.certType);
            activity.certTypeEdit.setText(certType);
        }

        if (!TextUtils.isEmpty(activity.seat)) {
            activity.seatEdit.setText(activity.seat);
        }

        if (!TextUtils.isEmpty(activity.occupation)) {
            activity.occupationEdit.setText(activity.occupation);
        }

        if (!TextUtils.isEmpty(activity.phone)) {
            activity.phoneEdit.setText(activity.phone);
        }

        if (!TextUtils.isEmpty(activity.address)) {
            activity.addressTextEdit.setText(activity.address);
        }

        if (!TextUtils.isEmpty(activity.postcode)) {
            activity.postcodeEdit.setText(activity.postcode);
        }

        if (!TextUtils.isEmpty(activity.degree)) {
            String degree = activity.degreeData.options.get(activity.degree);
            activity.degreeEdit.setText(degree);
        }

        if (!TextUtils.isEmpty(activity.emergencyPhone)) {
            activity.emergencyPhoneEdit.setText(activity.emergencyPhone);
        }
    }

    public final void scrollToView(final View view) {
        // Posting to the ScrollView's message queue runs the scroll after pending layout work,
        // instead of during the current click handling.
        scrollView.post(new ScrollToViewRunnable(this, view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The DialogHelper registration from initData is undone, and UserSession tickets are
        // cleared on every destroy of this activity.
        DialogHelper.getInstance().unregister(this);
        UserSession.clearTickets();
    }

}
