package com.facebook.accountkit.ui;

/**
 * Stand-in for the phone-login kit's wrapper of a custom look (the kit is not served).
 */
public class AdvancedUIManagerWrapper extends BaseUIManager {

    public final AdvancedUIManager manager;

    public AdvancedUIManagerWrapper(AdvancedUIManager manager, int themeId) {
        super(themeId);
        this.manager = manager;
    }
}
