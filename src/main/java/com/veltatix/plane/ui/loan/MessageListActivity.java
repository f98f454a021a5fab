package com.veltatix.plane.ui.loan;

import android.widget.ListView;

import app.data.remote.AccountRepository;
import app.ui.adapter2.MessageAdapter;
import app.ui.loan.DismissClickListener;
import app.ui.loan.FormLoadCallback;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.Message;
import com.veltatix.plane.widget.title.Title;

import java.util.ArrayList;

/**
 * The message centre: the user's messages, each marked read or unread; tapping an unread one marks it read.
 */
public class MessageListActivity extends BaseActivity {

    public Title titleBar;
    public ListView listView;
    public ArrayList<Message> messages = new ArrayList<>();
    public MessageAdapter adapter;

    public static ArrayList<Message> getMessages(MessageListActivity activity) {
        return activity.messages;
    }

    public static MessageAdapter getAdapter(MessageListActivity activity) {
        return activity.adapter;
    }

    public static MessageAdapter setAdapter(MessageListActivity activity, MessageAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static ListView getListView(MessageListActivity activity) {
        return activity.listView;
    }

    @Override
    public int initContentView() {
        return R.layout.screens_main_message_list;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        titleBar.setButtonsVisible(false, true);
        titleBar.setTitleText(getString(R.string.screens_main_messages));
        titleBar.setClickListeners(new DismissClickListener(this), null);
        listView = findViewById(R.id.screens_main_list);
    }

    @Override
    public void initData() {
        disposable = AccountRepository.getInstance().getMessages(new FormLoadCallback(this));
    }

    /**
     * Shows a message as read (the server is told by the adapter's click listener).
     */
    public void setMsgChecked(Message message) {
        message.read = true;
        adapter.notifyDataSetChanged();
    }
}
