/*
 * Simple screen that binds a title and one button: the title's button is handed a
 * CloseClickListener and the main button an OpenMainClickListener, both built around this
 * activity.
 */
package com.veltatix.plane.v;

import android.widget.Button;

import app.listeners.CloseClickListener;
import app.listeners.OpenMainClickListener;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

public class InfoActivity extends BaseActivity {

    public Title mTitleBar;
    public Button mSubmitBtn;

    @Override
    public int initContentView() {
        return R.layout.ch;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title);
        mSubmitBtn = findViewById(R.id.au);
    }

    @Override
    public void initData() {
        mTitleBar.setButtonsVisible(false, true);
        mTitleBar.setTitleText(getString(R.string.aj));
        mTitleBar.setOnButtonsClickListener(new CloseClickListener(this), null);
        mSubmitBtn.setOnClickListener(new OpenMainClickListener(this));
    }
}
