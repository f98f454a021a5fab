/*
 * Shows the user's account details: a phone number, up to two labelled rows, a name row and a
 * settings row. BaseActivity supplies the layout through initContentView and then calls initView
 * and initData. initView finds the views and makes this activity the click handler for four rows.
 * initData shows a loading dialog and asks AccountRepository for config, passing an
 * AppConfigCallback that holds this activity. The static bindAccountInfo reads only UserSession
 * and writes into the fields that initView fills, so it can run only after initView.
 */
package com.veltatix.plane.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import cn.veltatix.plane.org.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.activity.listeners.AccountInfoCloseListener;
import app.activity.listeners.AppConfigCallback;
import app.util2.UserSession;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

public class AccountInfoActivity extends BaseActivity implements View.OnClickListener {
    public Title titleBar;
    public TextView phoneText;
    public RelativeLayout phoneLayout;
    public LinearLayout infoLayout;
    public RelativeLayout firstRowLayout;
    public RelativeLayout secondRowLayout;
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView firstValue;
    public TextView secondValue;
    public LinearLayout thirdRowLayout;
    public RelativeLayout settingsLayout;
    public TextView thirdValue;

    static {
        // The result is discarded; the call runs once, when the class is loaded.
        XorStrings.decrypt("");
    }

    /**
     * MenuActivity opens this screen through this method, passing itself as the context.
     */
    public static void openAccountInfo(Context context) {
        Intent intent = new Intent(context, AccountInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return cn.veltatix.plane.org.R.layout.ck;
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        titleBar.setBarVisibility(false, true);
        titleBar.setTitleText(getString(cn.veltatix.plane.org.R.string.lv));
        titleBar.setLeftClickListener(new AccountInfoCloseListener(this), null);

        phoneText = (TextView) findViewById(cn.veltatix.plane.org.R.id.ou);
        phoneLayout = (RelativeLayout) findViewById(cn.veltatix.plane.org.R.id.la);
        infoLayout = (LinearLayout) findViewById(cn.veltatix.plane.org.R.id.gz);
        firstRowLayout = (RelativeLayout) findViewById(cn.veltatix.plane.org.R.id.lz);
        secondRowLayout = (RelativeLayout) findViewById(cn.veltatix.plane.org.R.id.m0);
        firstLabel = (TextView) findViewById(cn.veltatix.plane.org.R.id.qe);
        secondLabel = (TextView) findViewById(cn.veltatix.plane.org.R.id.qf);
        firstValue = (TextView) findViewById(cn.veltatix.plane.org.R.id.qc);
        secondValue = (TextView) findViewById(cn.veltatix.plane.org.R.id.qd);
        thirdRowLayout = (LinearLayout) findViewById(cn.veltatix.plane.org.R.id.gm);
        settingsLayout = (RelativeLayout) findViewById(cn.veltatix.plane.org.R.id.l5);
        thirdValue = (TextView) findViewById(cn.veltatix.plane.org.R.id.ot);

        // All four rows share onClick, but its switch handles only phoneLayout's id, so taps on
        // the other three rows do nothing in this class.
        phoneLayout.setOnClickListener(this);
        firstRowLayout.setOnClickListener(this);
        secondRowLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The dialog is shown before the config request is made, and nothing in this class
        // dismisses it.
        showLoadingDialog();
        AccountRepository.getInstance().fetchConfig(new AppConfigCallback(this));
    }

    // Fills the views from the stored session values, hiding rows that have no value.
    public static void bindAccountInfo(AccountInfoActivity activity) {
        // A null or empty phone is replaced by a fixed decoded string, so the phone row is never
        // left blank and is never hidden.
        String phone = UserSession.prefs.getString(UserSession.KEY_PHONE);
        activity.phoneText.setText(TextUtils.isEmpty(phone) ? XorStrings.decrypt("") : phone);

        // hasFirstLine starts false and becomes true only when an address exists. hasSecondLine
        // starts true and is cleared when history is empty. Both end up meaning "this row is
        // shown".
        boolean hasFirstLine = false;
        if (TextUtils.isEmpty(UserSession.getAddress())) {
            activity.firstRowLayout.setVisibility(View.GONE);
        } else {
            hasFirstLine = true;
            activity.firstLabel.setText(UserSession.getAddress());
            String value = UserSession.prefs.getString(UserSession.KEY_FIRST_VALUE);
            // A missing stored value shows as an empty string, while the row and its label stay
            // visible.
            activity.firstValue.setText(TextUtils.isEmpty(value) ? "" : value);
        }

        boolean hasSecondLine = true;
        if (TextUtils.isEmpty(UserSession.getHistory())) {
            activity.secondRowLayout.setVisibility(View.GONE);
            hasSecondLine = false;
        } else {
            activity.secondLabel.setText(UserSession.getHistory());
            String value = UserSession.prefs.getString(UserSession.KEY_SECOND_VALUE);
            activity.secondValue.setText(TextUtils.isEmpty(value) ? "" : value);
        }

        // infoLayout is only ever made visible here and never hidden. Example: address empty and
        // history "x" gives the first row GONE, the second row shown and infoLayout VISIBLE. With
        // both empty, infoLayout keeps the visibility it has from the layout.
        if (hasFirstLine || hasSecondLine) {
            activity.infoLayout.setVisibility(View.VISIBLE);
        }

        // The name row is only switched on, never off, so an empty name leaves its visibility as
        // the layout set it.
        if (!TextUtils.isEmpty(UserSession.getName())) {
            activity.thirdRowLayout.setVisibility(View.VISIBLE);
            activity.thirdValue.setText(UserSession.getName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case cn.veltatix.plane.org.R.id.la:
                // Both the action and the URI prefix are decoded strings. The URI is that prefix
                // followed by whatever phone text is on screen, which can be the fallback string
                // set in bindAccountInfo.
                Intent intent = new Intent(XorStrings.decrypt(""),
                        Uri.parse(XorStrings.decrypt("") + phoneText.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
