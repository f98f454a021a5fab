package com.veltatix.plane.v.dl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.veltatix.plane.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOmeseActivityTest {

    @Test
    public void formRulesThenTheLoginResultWelcomesAndCloses() {
        MyOmeseActivity login = Robolectric.buildActivity(MyOmeseActivity.class).setup().get();
        EditText username = login.findViewById(R.id.ql);
        EditText password = login.findViewById(R.id.jq);
        Button button = login.findViewById(R.id.h1);

        // known limit: the name rule's hidden mark is blank, so every username has to be an e-mail address
        username.setText("rina");
        assertEquals(login.getString(R.string.fu), username.getError().toString());
        assertFalse(button.isEnabled());
        username.setText("rina@example.com");
        password.setText("12345");
        assertEquals(login.getString(R.string.ft), password.getError().toString());
        assertFalse(button.isEnabled());
        password.setText("123456");
        assertTrue(button.isEnabled());

        button.performClick();
        assertEquals(View.GONE, login.findViewById(R.id.h0).getVisibility());
        assertEquals(login.getString(R.string.oe), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }
}
