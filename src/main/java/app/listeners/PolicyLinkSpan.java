/*
 * Clickable text span on the SMS login screen that opens the service agreement screen when tapped.
 */
package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.veltatix.plane.v.SmsLoginActivity;
import com.veltatix.plane.ui.loan.AgreementActivity;

public class PolicyLinkSpan extends ClickableSpan {

    public final SmsLoginActivity screen;

    public PolicyLinkSpan(SmsLoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AgreementActivity.openServiceAgreementActivity(screen);
    }
}
