/*
 * A clickable text span that opens the service agreement screen, using the context of the
 * TermsView it was created for.
 */
package app.dialog2;

import android.text.style.ClickableSpan;
import android.view.View;

import com.veltatix.plane.ui.loan.AgreementActivity;

public class LinkSpan extends ClickableSpan {

    public final TermsView owner;

    public LinkSpan(TermsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        AgreementActivity.openServiceAgreementActivity(TermsView.contextOf(owner));
    }
}
