/*
 * Click handler that finishes the AgreementActivity it was built with, taking the user back to the
 * screen below it.
 */
package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.AgreementActivity;

/**返回监听 */
public class BackClickListener implements View.OnClickListener {

    public final AgreementActivity webActivity;

    public BackClickListener(AgreementActivity webActivity)
    {
        this.webActivity = webActivity;
    }

    //返回监听
    @Override
    public void onClick(View v) {
        //finish
        webActivity.finish();
    }
}
