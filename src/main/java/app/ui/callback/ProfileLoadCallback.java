/*
 * Loads a PersonalInfo record into the PassengerInfoActivity form. On success, each field of the
 * record goes to its page setter, and then applyFormState updates the form from those values. A
 * null record leaves the form as it is. On failure, the message is logged and shown in a dialog
 * whose ProfileSaveDialogCallback retries with refreshData or closes the page.
 */
package app.ui.callback;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.helper.DialogHelper;
import app.util.log.LogUtils;

import com.veltatix.plane.bean.PersonalInfo;
import com.veltatix.plane.emergency.PassengerInfoActivity;

/**
 * Callback for loading personal info into the form.
 */
public class ProfileLoadCallback implements ValueListener {
    public final PassengerInfoActivity activity;

    public ProfileLoadCallback(PassengerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        PersonalInfo info = (PersonalInfo) data;
        // The loading dialog is closed before the null check, so it goes away even when there is
        // no record to show.
        activity.dismissLoadingDialog();
        if (info != null) {
            PassengerInfoActivity.setFullName(activity, info.getFullName());
            PassengerInfoActivity.setIdNumber(activity, info.getCredentialNo());
            PassengerInfoActivity.setBirthday(activity, info.getBirthday());
            PassengerInfoActivity.setGender(activity, info.getGender());
            PassengerInfoActivity.setMaritalStatus(activity, info.getMaritalStatus());
            PassengerInfoActivity.setReligion(activity, info.getReligion());
            PassengerInfoActivity.setLastEducation(activity, info.getLastEducation());
            PassengerInfoActivity.setEmail(activity, info.getEmail());
            PassengerInfoActivity.setProvince(activity, info.getProvince());
            PassengerInfoActivity.setCity(activity, info.getCity());
            PassengerInfoActivity.setDistrict(activity, info.getDistrict());
            PassengerInfoActivity.setArea(activity, info.getArea());
            PassengerInfoActivity.setAddress(activity, info.getRegion());
            PassengerInfoActivity.setPostcode(activity, info.getAddress());
            PassengerInfoActivity.setDegree(activity, info.getResidenceDuration());
            PassengerInfoActivity.setEmergencyPhone(activity, info.getWhatsappId());
            // applyFormState runs last, after all sixteen setters, so it sees the complete set of
            // values.
            PassengerInfoActivity.applyFormState(activity);
        }

    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoadingDialog();
        LogUtils.logLocalized("", new StringBuilder(), code, "", message, XorStrings.decrypt(""));
        // The dialog callback receives this object rather than the page, and reaches the page
        // through its activity field.
        DialogHelper.showDialog(activity, message, new ProfileSaveDialogCallback(this));

    }
}
