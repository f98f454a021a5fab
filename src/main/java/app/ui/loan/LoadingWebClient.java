package app.ui.loan;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.ui.loan.AgreementFragment;

/**图标网页监听 */
public class LoadingWebClient extends WebViewClient {
    public final AgreementFragment fragment;
    public LoadingWebClient(AgreementFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    //页面加载结束
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        AgreementFragment.getIcon(fragment).setVisibility(View.GONE);
    }

    //页面加载失败
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        AgreementFragment.getIcon(fragment).setVisibility(View.GONE);
    }

}
