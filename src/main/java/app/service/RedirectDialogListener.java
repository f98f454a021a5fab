package app.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.promo.XorStrings;

/**
 * Dialog click listener that runs a redirect and then dismisses the dialog.
 */
public abstract class RedirectDialogListener implements DialogInterface.OnClickListener {

    /**
     * Creates a listener that redirects from the given activity to the intent.
     *
     * @param activity activity used for the redirect.
     * @param intent intent to redirect to.
     * @param requestCode request code for the redirect.
     * @return new RedirectDialogListener instance
     */
    public static RedirectDialogListener createRedirect(final Activity activity,
        final Intent intent,
        final int requestCode) {
        return new ActivityRedirectListener(intent, activity, requestCode);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            launch();
        } catch (ActivityNotFoundException e) {
            Log.e(XorStrings.decrypt(""), XorStrings.decrypt(""), e);
        } finally {
            dialogInterface.dismiss();
        }
    }

    public abstract void launch();
}
