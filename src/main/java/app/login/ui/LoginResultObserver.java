/*
 * Reacts to each LoginResult from the view model. It hides the progress bar, shows the error
 * resource as a toast if present, and passes the success view to the activity if present.
 * Whichever branch ran, it then sets RESULT_OK and finishes the activity. A null emission is
 * ignored without touching the bar or the activity.
 */
package app.login.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

import com.veltatix.plane.v.dl.ui.login.MyOmeseActivity;

public class LoginResultObserver implements Observer {
    public final MyOmeseActivity activity;
    public final ProgressBar loadingBar;

    public LoginResultObserver(MyOmeseActivity activity, ProgressBar loadingBar) {
        this.activity = activity;
        this.loadingBar = loadingBar;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        LoginResult loginResult = (LoginResult) o;
        if (loginResult == null) {
            return;
        }
        loadingBar.setVisibility(View.GONE);
        if (loginResult.getError() != null) {
            MyOmeseActivity.showToast(activity, loginResult.getError());
        }
        if (loginResult.getSuccess() != null) {
            MyOmeseActivity.handleLoginResult(activity, loginResult.getSuccess());
        }
        activity.setResult(Activity.RESULT_OK);

        //Complete and destroy login activity
        activity.finish();
    }
}
