package com.veltatix.plane.ui.loan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import app.ui.loan.CloseClickListener;
import app.ui.loan.DetailProgressChromeClient;
import app.ui.loan.DetailWebClient;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

/**
 * The repayment web page of the current loan (opened from the loans tab), with a loading image until the page is
 * shown.
 */
public class WebActivity extends BaseActivity {

    public Title titleBar;
    public WebView webView;
    public ImageView loadingIcon;

    public static void openWeb(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        context.startActivity(intent);
    }

    public static View getIcon(WebActivity activity) {
        return activity.loadingIcon;
    }

    @Override
    public int initContentView() {
        return R.layout.screens_main_web;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        titleBar.setButtonsVisible(false, true);
        titleBar.setTitleText(getString(R.string.screens_main_repayment));
        titleBar.setClickListeners(new CloseClickListener(this), null);
        webView = findViewById(R.id.screens_main_web_view);
        loadingIcon = findViewById(R.id.screens_main_web_loading);
    }

    @Override
    public void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new DetailProgressChromeClient(this));
        webView.setWebViewClient(new DetailWebClient(this));
        webView.loadUrl(UserSession.getRepayUrl());
    }
}
