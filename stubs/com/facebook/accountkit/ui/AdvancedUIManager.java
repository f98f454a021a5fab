package com.facebook.accountkit.ui;

/**
 * Stand-in for the phone-login kit's custom look (the kit is not served); nothing in this stand-in is one.
 */
public interface AdvancedUIManager {
}
