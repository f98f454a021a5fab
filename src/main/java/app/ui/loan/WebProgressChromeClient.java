/*
 * Watches the loading progress of AgreementActivity's WebView and hides the activity's close image
 * once loading passes 90 percent.
 */
package app.ui.loan;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.ui.loan.AgreementActivity;

/**网页加载进度监听 */
public class WebProgressChromeClient extends WebChromeClient {

    public final AgreementActivity webActivity;

    public WebProgressChromeClient(AgreementActivity webActivity)
    {
        this.webActivity = webActivity;
    }

    //加载进度变化监听
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + newProgress);
        // Progress runs from 0 to 100. The first report above 90, such as 95, hides the image, and
        // the visibility check stops later reports from hiding it again.
        if (newProgress > 90 && AgreementActivity.getCloseImage(webActivity).getVisibility() == View.VISIBLE) {
            AgreementActivity.getCloseImage(webActivity).setVisibility(View.GONE);
        }
    }

}
