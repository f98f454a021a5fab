/*
 * Click handler that finishes the AgreementActivity passed in, closing the page in the same way as
 * the back listener.
 */
package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.AgreementActivity;

/**关闭页面监听 */
public class CancelClickListener implements View.OnClickListener {

    public final AgreementActivity webActivity;

    public CancelClickListener(AgreementActivity webActivity) {
        this.webActivity = webActivity;
    }

    //关闭页面监听
    @Override
    public void onClick(View v) {
        //finish
        webActivity.finish();
    }
}
