/*
 * Click handler that shows a long-duration Snackbar anchored to the clicked view, with a decrypted
 * message and an action label but no action listener.
 */
package app.activity.listeners;

import android.support.design.widget.Snackbar;
import android.view.View;

import app.promo.XorStrings;

import com.veltatix.plane.account.KreditActivity;

public class SnackbarClickListener implements View.OnClickListener {

    public SnackbarClickListener(KreditActivity activity) {
    }

    @Override
    public void onClick(View v) {
        Snackbar.make(v, XorStrings.decrypt(""), Snackbar.LENGTH_LONG).setAction(XorStrings.decrypt(""), null).show();
    }
}
