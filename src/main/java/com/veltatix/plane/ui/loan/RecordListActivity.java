package com.veltatix.plane.ui.loan;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.data.remote.AccountRepository;
import app.helper.DialogHelper;
import app.ui.loan.RecordListCloseListener;
import app.ui.loan.ListLoadCallback;
import app.ui.loan.ListRetryCallback;
import app.ui.loan.OpenFormClickListener;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.widget.title.Title;

/**
 * The notices (opened from the notice bar of the product list), with the way to the message centre.
 */
public class RecordListActivity extends BaseActivity {

    public Title titleBar;
    public TextView messagesText;
    public RecyclerView recyclerView;

    public static RecyclerView getRecyclerView(RecordListActivity activity) {
        return activity.recyclerView;
    }

    public static void loadData(RecordListActivity activity) {
        activity.showLoadingDialog();
        activity.disposable = AccountRepository.getInstance().getNotices(new ListLoadCallback(activity));
    }

    @Override
    public int initContentView() {
        return R.layout.screens_main_record_list;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        titleBar.setButtonsVisible(false, true);
        titleBar.setTitleText(getString(R.string.screens_main_notices));
        titleBar.setClickListeners(new RecordListCloseListener(this), null);
        messagesText = findViewById(R.id.screens_main_messages);
        messagesText.setOnClickListener(new OpenFormClickListener(this));
        recyclerView = findViewById(R.id.screens_main_list);
    }

    @Override
    public void initData() {
        loadData(this);
    }

    public void showMessage(String message) {
        DialogHelper.showDialog(this, message, new ListRetryCallback(this));
    }
}
