/*
 * Fills the address editing screen with job information fetched from the server. A non-null result
 * is copied field by field into the activity, then updateViews redraws it. A failure is logged and
 * shown in a confirm dialog whose RetryCompanyAction either reloads the job info or closes the
 * screen.
 */
package app.ui.callback;

import app.dialog.ValueListener;
import app.promo.XorStrings;
import app.helper.DialogHelper;
import app.util.log.LogUtils;

import com.veltatix.plane.bean.CompanyInfoResponse;
import com.veltatix.plane.emergency.AddressEditActivity;

// 工作信息查询
public class CompanyInfoCallback implements ValueListener<CompanyInfoResponse> {
    public final AddressEditActivity activity;

    public CompanyInfoCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CompanyInfoResponse response) {
        activity.dismissLoadingDialog();
        // The loading dialog is already dismissed, so a null result simply leaves the form
        // unchanged.
        if (response == null) return;

        AddressEditActivity.setCompanyName(activity, response.getCompanyName());
        // Profession and salary are passed through options.get on the activity's profession and
        // salary data, so those option sets must exist before this runs.
        AddressEditActivity.setProfession(activity, AddressEditActivity.getProfessionData(activity).options.get(response.getProfession()));
        AddressEditActivity.setSalary(activity, AddressEditActivity.getSalaryData(activity).options.get(response.getSalary()));
        AddressEditActivity.setCompanyProvince(activity, response.getCompanyProvince());
        AddressEditActivity.setCompanyCity(activity, response.getCompanyCity());
        AddressEditActivity.setCompanyDistrict(activity, response.getCompanyDistrict());
        AddressEditActivity.setCompanyArea(activity, response.getCompanyArea());
        AddressEditActivity.setCompanyRegion(activity, response.getRegion());
        // The company area is stored twice, as the current area and as the saved area.
        AddressEditActivity.setSavedArea(activity, response.getCompanyArea());
        AddressEditActivity.setPhone(activity, response.getCompanyPhone());
        AddressEditActivity.updateViews(activity);
    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoadingDialog();
        String tag = XorStrings.decrypt("");
        LogUtils.logLocalized("", new StringBuilder(), code, "", message, tag);
        DialogHelper.showConfirmDialog(activity, message, new RetryCompanyAction(this));
    }
}
