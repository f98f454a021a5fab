/*
 * Shows one page of text. It uses the description from UserSession's app info when one exists;
 * otherwise it uses a string resource run through DialogHelper.formatMessage. initData sets up the
 * title bar and text view that initView looks up, so it depends on initView having run first.
 */
package com.veltatix.plane.account;

import app.helper.DialogHelper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import app.activity.listeners.DescriptionCloseListener;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

public class DescriptionActivity extends BaseActivity {
    public Title titleBar;
    public TextView descriptionText;

    public static void openDescription(Context context) {
        Intent intent = new Intent(context, DescriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.c7;
    }

    @Override
    public void initData() {
        titleBar.setBarVisibility(false, true);
        titleBar.setTitleText(getString(R.string.lr));
        titleBar.setLeftClickListener(new DescriptionCloseListener(this), null);
        String description;
        // A null app info and an empty or null description both take the fallback. getAppInfo is
        // called again for each check and for the read.
        if (UserSession.getAppInfo() != null &&
                !TextUtils.isEmpty(UserSession.getAppInfo().getDescription())) {
            description = UserSession.getAppInfo().getDescription();
        } else {
            // The fallback resource text is passed through formatMessage with this activity as
            // context before it is shown.
            description = DialogHelper.formatMessage(this, getString(R.string.nu));
        }
        descriptionText.setText(description);
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        descriptionText = (TextView) findViewById(R.id.o7);
    }
}
