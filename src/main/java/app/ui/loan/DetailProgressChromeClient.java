/*
 * Watches the loading progress of the WebView in WebActivity and hides that activity's icon view
 * once loading is nearly done.
 */
package app.ui.loan;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.ui.loan.WebActivity;

/**进度显示网页监听 */
public class DetailProgressChromeClient extends WebChromeClient
{
    public final WebActivity detailActivity;
    public DetailProgressChromeClient(WebActivity detailActivity)
    {
        super();
        this.detailActivity = detailActivity;
    }

    /**加载进度变化监听 */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + newProgress);
        // Progress runs from 0 to 100. The icon is hidden at the first report above 90, for
        // example 91, and the visibility check stops later reports from setting GONE again.
        if (newProgress > 90 && WebActivity.getIcon(detailActivity).getVisibility() == View.VISIBLE) {
            WebActivity.getIcon(detailActivity).setVisibility(View.GONE);
        }
    }

}
