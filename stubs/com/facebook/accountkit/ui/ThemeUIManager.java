package com.facebook.accountkit.ui;

/**
 * Stand-in for the phone-login kit's themed look (the kit is not served).
 */
public class ThemeUIManager extends BaseUIManager {

    public ThemeUIManager(int themeId) {
        super(themeId);
    }
}
