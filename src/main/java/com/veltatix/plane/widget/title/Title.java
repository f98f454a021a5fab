package com.veltatix.plane.widget.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.veltatix.plane.org.R;

/**
 * The title bar of the screens: a back button on the left, the title in the middle and a button on the right.
 * The screens call the same two setters under several names; each name below is one of them.
 */
public class Title extends RelativeLayout {

    public TextView leftButton;

    public TextView titleText;

    public TextView rightButton;

    public Title(Context context) {
        this(context, null);
    }

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundResource(R.color.screens_kyc_title_background);
        LayoutInflater.from(context).inflate(R.layout.screens_kyc_title, this, true);
        leftButton = (TextView) findViewById(R.id.screens_kyc_title_left);
        titleText = (TextView) findViewById(R.id.screens_kyc_title_text);
        rightButton = (TextView) findViewById(R.id.screens_kyc_title_right);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /** Shows or hides the right button and the left (back) button. */
    public void setButtonsVisible(boolean rightVisible, boolean leftVisible) {
        rightButton.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        leftButton.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
    }

    public void setButtonVisibility(boolean rightVisible, boolean leftVisible) {
        setButtonsVisible(rightVisible, leftVisible);
    }

    public void setBarVisibility(boolean rightVisible, boolean leftVisible) {
        setButtonsVisible(rightVisible, leftVisible);
    }

    public void setupButtons(boolean rightVisible, boolean leftVisible) {
        setButtonsVisible(rightVisible, leftVisible);
    }

    /** Sets the listeners of the left (back) button and of the right button. */
    public void setClickListeners(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        leftButton.setOnClickListener(leftListener);
        rightButton.setOnClickListener(rightListener);
    }

    public void setButtonListeners(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        setClickListeners(leftListener, rightListener);
    }

    public void setOnButtonsClickListener(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        setClickListeners(leftListener, rightListener);
    }

    public void setLeftClickListener(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        setClickListeners(leftListener, rightListener);
    }
}
