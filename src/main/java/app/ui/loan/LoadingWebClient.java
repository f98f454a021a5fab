/*
 * Page load client for WelcomeFragment that hides the fragment's icon view when a page finishes
 * loading and also when a load error is reported, so the icon does not stay visible after either
 * outcome.
 */
package app.ui.loan;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.ui.loan.WelcomeFragment;

/**图标网页监听 */
public class LoadingWebClient extends WebViewClient {
    public final WelcomeFragment fragment;
    public LoadingWebClient(WelcomeFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    //页面加载结束
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        // Each finished page, including later navigations, sets GONE again, which has no further
        // effect once the icon is hidden.
        WelcomeFragment.getIcon(fragment).setVisibility(View.GONE);
    }

    //页面加载失败
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        // This request-based overload also fires for failed subresources, not only the main frame,
        // so any failed request hides the icon.
        WelcomeFragment.getIcon(fragment).setVisibility(View.GONE);
    }

}
