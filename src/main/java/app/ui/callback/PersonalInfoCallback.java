/*
 * Applies a loaded pair of ApplicationProgress and RepaymentDetail to PersonalInfoActivity. The
 * repayment detail decides the page's status flag, which is then tracked under firstLaunchKey. The
 * progress supplies the four part flags, and then refreshStatusViews redraws the page. A null pair
 * or a failed request ends in a message dialog instead.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.util.Pair;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util2.Logger;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.ApplicationProgress;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.emergency.PersonalInfoActivity;

/**
 * Callback for loading the application progress and status.
 */
public class PersonalInfoCallback implements ValueListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        Pair<ApplicationProgress, RepaymentDetail> pair = (Pair<ApplicationProgress, RepaymentDetail>) data;
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        activity.dismissLoadingDialog();
        // With no pair, nothing is applied and the kp string is shown.
        if (pair == null) {
            PersonalInfoActivity.showMessageDialog(activity, activity.getString(R.string.kp));
            return;
        }
        // A missing repayment detail sets the flag, just as a listed status does.
        if (pair.second == null) {
            PersonalInfoActivity.setStatusFlag(activity, true);
        } else {
            // Any of these statuses also sets the flag
            String state = pair.second.getStatus();
            if (TextUtils.equals(state, XorStrings.decrypt("")) || TextUtils.equals(state, XorStrings.decrypt("")) || TextUtils.equals(state, XorStrings.decrypt("")) || TextUtils.equals(state, XorStrings.decrypt("")) || TextUtils.equals(state, XorStrings.decrypt(""))) {
                PersonalInfoActivity.setStatusFlag(activity, true);
            }
        }
        // The flag is only ever set to true here and never cleared. A true value from an earlier
        // reply therefore survives a status outside the list, and the value read back and tracked
        // is the page's accumulated state.
        boolean flag = PersonalInfoActivity.isStatusFlagSet(activity);
        UserSession.EventTracker.track(UserSession.firstLaunchKey, flag);
        PersonalInfoActivity.setPersonalInfoPart(activity, pair.first.isPersonalInfoPart());
        PersonalInfoActivity.setEmploymentPart(activity, pair.first.isEmploymentPart());
        PersonalInfoActivity.setContactPart(activity, pair.first.isContactPart());
        PersonalInfoActivity.setFilePart(activity, pair.first.isFilePart());
        PersonalInfoActivity.refreshStatusViews(activity);

    }

    @Override
    public void onFailure(String code, String message) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + message);
        activity.dismissLoadingDialog();
        PersonalInfoActivity.showMessageDialog(activity, message);

    }

}
