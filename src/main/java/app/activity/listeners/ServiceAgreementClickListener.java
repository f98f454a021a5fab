/*
 * Click handler on the help screen that opens the service agreement through
 * AgreementActivity.openServiceAgreementActivity, with the help activity as the starting context.
 */
package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.ui.loan.AgreementActivity;
import com.veltatix.plane.account.HelpActivity;

public class ServiceAgreementClickListener implements View.OnClickListener {

    public final HelpActivity activity;

    public ServiceAgreementClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AgreementActivity.openServiceAgreementActivity(activity);
    }
}
