/*
 * A plain AppCompatActivity, not a BaseActivity, that sets its own layout in onCreate, installs
 * its toolbar as the action bar and gives the floating button a SnackbarClickListener.
 */
package com.veltatix.plane.account;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import app.activity.listeners.SnackbarClickListener;

import cn.veltatix.plane.org.R;

public class KreditActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        Toolbar toolbar = (Toolbar) findViewById(R.id.ny);
        // The toolbar lives in the layout just set, so this must follow setContentView.
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.ek);
        fab.setOnClickListener(new SnackbarClickListener(this));
    }
}
