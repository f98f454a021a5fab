package com.facebook.accountkit.ui;

import java.io.Serializable;

/**
 * Stand-in for the phone-login kit's look of its sign-in screen (the kit is not served): a theme id only.
 */
public class BaseUIManager implements Serializable {

    public final int themeId;

    public BaseUIManager(int themeId) {
        this.themeId = themeId;
    }
}
