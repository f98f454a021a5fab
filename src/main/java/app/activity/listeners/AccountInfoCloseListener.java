/*
 * Click handler that closes the account info screen by finishing the activity given at
 * construction, whichever view was clicked.
 */
package app.activity.listeners;

import android.view.View;

import com.veltatix.plane.account.AccountInfoActivity;

public class AccountInfoCloseListener implements View.OnClickListener {

    public final AccountInfoActivity activity;

    public AccountInfoCloseListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
