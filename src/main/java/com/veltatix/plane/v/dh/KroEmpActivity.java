/*
 * Displays the a4 layout in onCreate and contains no further logic.
 */
package com.veltatix.plane.v.dh;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.veltatix.plane.org.R;

public class KroEmpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);
    }

}
