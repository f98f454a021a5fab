/*
 * Click handler on the help screen that opens the privacy policy through
 * AgreementActivity.openPrivacyActivity, with the help activity as the starting context.
 */
package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.ui.loan.AgreementActivity;
import com.veltatix.plane.account.HelpActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    public final HelpActivity activity;

    public PrivacyPolicyClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AgreementActivity.openPrivacyActivity(activity);
    }
}
