/*
 * Shows one of four legal documents in a WebView, chosen by a type extra, with an optional agree
 * box above confirm and cancel buttons. Callers start it through the static open helpers, each of
 * which sets the type extra and, when needed, a business id or the agree-box flag. initView binds
 * the views and attaches listener objects that receive this activity. initData reads these fields,
 * so it relies on initView having run first. initData then reads the extras, sets the title, picks
 * the URL from UserSession, configures the WebView and loads the page.
 */
package com.veltatix.plane.ui.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.promo.XorStrings;
import app.ui.loan.AgreementCheckListener;
import app.ui.loan.BackClickListener;
import app.ui.loan.CancelClickListener;
import app.ui.loan.LoginClickListener;
import app.ui.loan.WebProgressChromeClient;
import app.ui.loan.WebProgressClient;
import app.util2.Logger;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

public class AgreementActivity extends BaseActivity {
    public static final String TAG = XorStrings.decrypt("");
    /**
     * The extra keys and type values are matched with equals in initData, so a missing or unknown
     * type sets no title and leaves url at its initial value.
     */
    public static final String EXTRA_TYPE = XorStrings.decrypt("");

    public static final String EXTRA_PARAM = XorStrings.decrypt("");
    public static final String TYPE_SERVICE_AGREEMENT = XorStrings.decrypt("");
    public static final String TYPE_PRIVACY_POLICY = XorStrings.decrypt("");
    public static final String TYPE_GUARANTEE = XorStrings.decrypt("");
    public static final String TYPE_TEMPLATE = XorStrings.decrypt("");

    public static final String EXTRA_SHOW_AGREE_BOX = XorStrings.decrypt("");

    public Title titleBar;
    public WebView webView;
    public ImageView closeImage;

    public LinearLayout agreeLayout;
    public CheckBox agreeCheckBox;
    public Button confirmButton;

    public Button cancelButton;

    /**
     * These static accessors hand the views to any code that holds only an activity reference.
     */
    public static Button getConfirmButton(AgreementActivity activity) {
        return activity.confirmButton;
    }

    public static CheckBox getAgreeCheckBox(AgreementActivity activity) {
        return activity.agreeCheckBox;
    }

    public static ImageView getCloseImage(AgreementActivity activity) {
        return activity.closeImage;
    }

    public static void openAgreementTemplateActivity(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_TEMPLATE);
        context.startActivity(intent);
    }

    /**
     * bizId travels as the param extra. Only the guarantee type reads it, turning it into the page
     * address through UserSession.buildAdminUrl.
     */
    public static void openGuaranteeAgreementActivity(Context context, String bizId) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_GUARANTEE);
        intent.putExtra(EXTRA_PARAM, bizId);
        context.startActivity(intent);
    }

    public static void openPrivacyActivity(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_PRIVACY_POLICY);
        context.startActivity(intent);
    }

    public static void openServiceAgreementActivity(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_SERVICE_AGREEMENT);
        context.startActivity(intent);
    }

    /**
     * Works like openServiceAgreementActivity but adds the agree-box flag. With the flag set,
     * initData makes agreeLayout visible and passes true as the first argument of
     * setButtonsVisible.
     */
    public static void openServiceAgreementNeedAgreeBox(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_SERVICE_AGREEMENT);
        intent.putExtra(EXTRA_SHOW_AGREE_BOX, true);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.cm;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        webView = findViewById(R.id.qu);
        closeImage = findViewById(R.id.fu);

        agreeLayout = findViewById(R.id.gv);
        agreeCheckBox = findViewById(R.id.b_);
        agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));

        confirmButton = findViewById(R.id.ah);
        // Confirm starts unselected, and nothing in this class selects it again.
        confirmButton.setSelected(false);
        confirmButton.setOnClickListener(new LoginClickListener(this));

        cancelButton = findViewById(R.id.am);
        cancelButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initData() {
        String iType = getIntent().getStringExtra(EXTRA_TYPE);
        String iParam = getIntent().getStringExtra(EXTRA_PARAM);
        // A missing flag reads as false. The layout is only ever made visible here, never hidden,
        // so without the flag it keeps its visibility from the layout.
        boolean iHasCheck = getIntent().getBooleanExtra(EXTRA_SHOW_AGREE_BOX, false);
        if (iHasCheck) agreeLayout.setVisibility(View.VISIBLE);
        titleBar.setButtonsVisible(iHasCheck, true);
        titleBar.setClickListeners(new CancelClickListener(this), null);

        // Guarantee and template share the R.string.lg title. Service agreement and privacy policy
        // both start from UserSession.getPrivacy(), and privacy swaps one substring of that
        // address for another.
        String url = "";
        if (TYPE_GUARANTEE.equals(iType)) {
            titleBar.setTitleText(getString(R.string.lg));
            url = UserSession.buildAdminUrl(iParam);
        }
        else if (TYPE_SERVICE_AGREEMENT.equals(iType)) {
            titleBar.setTitleText(getString(R.string.n4));
            url = UserSession.getPrivacy();
        }
        else if (TYPE_TEMPLATE.equals(iType)) {
            titleBar.setTitleText(getString(R.string.lg));
            url = UserSession.getAdminHome();
        }
        else if (TYPE_PRIVACY_POLICY.equals(iType)) {
            titleBar.setTitleText(getString(R.string.la));
            url = UserSession.getPrivacy().replace(XorStrings.decrypt(""), XorStrings.decrypt(""));
        }

        Logger.debug(TAG, XorStrings.decrypt("") + iType + XorStrings.decrypt("") + iParam + XorStrings.decrypt("") + url);

        // JavaScript and DOM storage let the page's scripts run. LOAD_NO_CACHE makes each opening
        // fetch the document again rather than show a stored copy.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        // Text is drawn at 70 percent. Pinch zoom is allowed while the on-screen zoom buttons stay
        // hidden.
        webView.getSettings().setTextZoom(70);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // setMixedContentMode exists only from API 21, hence the guard. NEVER_ALLOW blocks plain
        // HTTP subresources on an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(new WebProgressChromeClient(this));
        webView.setWebViewClient(new WebProgressClient(this));

        // The page is loaded last, so the settings and both clients apply to the first load.
        webView.loadUrl(url);
    }
}
