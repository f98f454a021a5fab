/*
 * Shows the fixed layout a2 and has no data, listeners or logic of its own.
 */
package com.veltatix.plane.view.loan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.veltatix.plane.org.R;

public class StaticPageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a2);
    }
}
