/*
 * Help screen with a title bar and two rows, all set up in initView. The first row gets a
 * ServiceAgreementClickListener and the second a PrivacyPolicyClickListener, each built with this
 * activity.
 */
package com.veltatix.plane.account;

import cn.veltatix.plane.org.R;
import android.widget.RelativeLayout;

import app.activity.listeners.HelpCloseListener;
import app.activity.listeners.ServiceAgreementClickListener;
import app.activity.listeners.PrivacyPolicyClickListener;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

public class HelpActivity extends BaseActivity {
    public Title titleBar;
    public RelativeLayout firstHelpLayout;
    public RelativeLayout secondHelpLayout;

    @Override
    public int initContentView() {
        return cn.veltatix.plane.org.R.layout.cl;
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        titleBar.setBarVisibility(false, true);
        titleBar.setLeftClickListener(new HelpCloseListener(this), null);
        titleBar.setTitleText(getString(cn.veltatix.plane.org.R.string.n4));

        firstHelpLayout = (RelativeLayout) findViewById(cn.veltatix.plane.org.R.id.lr);
        firstHelpLayout.setOnClickListener(new ServiceAgreementClickListener(this));
        secondHelpLayout = (RelativeLayout) findViewById(cn.veltatix.plane.org.R.id.ld);
        secondHelpLayout.setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    /**
     * Left empty because the screen loads no data; all setup happens in initView.
     */
    @Override
    public void initData() {
    }
}
