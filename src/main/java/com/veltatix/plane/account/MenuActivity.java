/*
 * Menu screen with a title bar and two rows. initView finds the views. initData makes this
 * activity the click handler for both rows and sets up the title. onClick reacts only to the
 * second row (id l2), which opens AccountInfoActivity; taps on the first row reach the default
 * branch and do nothing here.
 */
package com.veltatix.plane.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.activity.listeners.MenuCloseListener;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

public class MenuActivity extends BaseActivity implements View.OnClickListener {
    public Title titleBar;
    public RelativeLayout menuItemOne;
    public RelativeLayout menuItemTwo;

    public static void openMenu(Context context) {
        Intent intent = new Intent(context, MenuActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.cc;
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        menuItemOne = (RelativeLayout) findViewById(R.id.l1);
        menuItemTwo = (RelativeLayout) findViewById(R.id.l2);
    }

    @Override
    public void initData() {
        // Listeners are attached in initData, so the rows found in initView must already be set.
        menuItemOne.setOnClickListener(this);
        menuItemTwo.setOnClickListener(this);

        titleBar.setBarVisibility(false, true);
        titleBar.setTitleText(getString(R.string.lx));
        titleBar.setLeftClickListener(new MenuCloseListener(this), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l2:
                AccountInfoActivity.openAccountInfo(this);
                break;
            default:
                break;
        }
    }
}
