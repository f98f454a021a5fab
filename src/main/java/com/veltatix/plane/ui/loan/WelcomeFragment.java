package com.veltatix.plane.ui.loan;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import app.ui.loan.LoadingWebClient;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseFragment;

/**
 * The welcome page of the home tab (shown while the user has no loan to follow): a web page with a loading image
 * until the page is shown.
 */
public class WelcomeFragment extends BaseFragment {

    public WebView webView;
    public ImageView loadingIcon;

    public static View getIcon(WelcomeFragment fragment) {
        return fragment.loadingIcon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screens_main_welcome;
    }

    @Override
    public void initView() {
        webView = rootView.findViewById(R.id.screens_main_web_view);
        loadingIcon = rootView.findViewById(R.id.screens_main_web_loading);
    }

    @Override
    public void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new LoadingWebClient(this));
        webView.loadUrl(UserSession.getAdminHome());
    }
}
