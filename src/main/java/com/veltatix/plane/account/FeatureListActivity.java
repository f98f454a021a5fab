/*
 * Lists features built from two parallel string arrays. The first array gives the titles; each
 * entry of the second is passed through DialogHelper.formatMessage and gives the detail. Each
 * title/detail pair becomes a NoticeContent, and ItemAdapter shows the pairs in the ListView using
 * row layout ab. initData uses the title bar and list that initView finds, so initView must run
 * first.
 */
package com.veltatix.plane.account;

import app.helper.DialogHelper;

import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.activity.listeners.FeatureListCloseListener;
import app.ui.list.ItemAdapter;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.NoticeContent;
import com.veltatix.plane.widget.title.Title;

import java.util.ArrayList;

public class FeatureListActivity extends BaseActivity {
    public Title titleBar;
    public ListView listView;
    public ArrayList<NoticeContent> features;
    public ListAdapter listAdapter;

    @Override
    public int initContentView() {
        return R.layout.cd;
    }

    public static void openFeatureList(Context context) {
        Intent intent = new Intent(context, FeatureListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        titleBar.setBarVisibility(false, true);
        titleBar.setTitleText(getString(R.string.ly));
        titleBar.setLeftClickListener(new FeatureListCloseListener(this), null);

        features = new ArrayList<>();
        String[] states = getResources().getStringArray(R.array.a0);
        String[] contents = getResources().getStringArray(R.array.a1);
        for (int i = 0; i < contents.length; i++) {
            // Each detail string is overwritten in place with its formatted version before the
            // pairs are built.
            contents[i] = DialogHelper.formatMessage(this, contents[i]);
        }

        // The loop runs over the titles and reads contents at the same index, so the second array
        // needs at least as many entries. Example: 3 titles and 2 details throws
        // ArrayIndexOutOfBoundsException at i = 2. Extra details are ignored.
        for (int i = 0; i < states.length; i++) {
            NoticeContent content = new NoticeContent();
            content.mTitle = states[i];
            content.mDetail = contents[i];
            features.add(content);
        }

        listAdapter = new ItemAdapter(this, R.layout.ab, features);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void initView() {
        titleBar = (Title) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.h2);
    }
}
