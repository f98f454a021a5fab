package com.facebook.accountkit.ui;

import c.d.a.b.ua;
import c.d.a.b.va;

import java.io.Serializable;
import java.util.LinkedHashSet;

/**
 * Stand-in for the phone-login kit's sign-in settings (the kit is not served), handed to
 * {@link AccountKitActivity} in its Intent. It keeps what the app gives (names after the app's own arguments);
 * the stand-in screen reads none of it.
 */
public class AccountKitConfiguration implements Serializable {

    public final BaseUIManager uiManager;
    public final String configText;
    public final LinkedHashSet<va> loginTypes;
    public final String state;
    public final Object firstOption;
    public final Object secondOption;
    public final ua responseType;
    public final boolean firstFlag;
    public final AccountKitActivity.a_2 activityOption;
    public final Object thirdOption;
    public final String[] configTexts;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Object fourthOption;

    public AccountKitConfiguration(BaseUIManager uiManager, String configText, LinkedHashSet<va> loginTypes,
                                   String state, Object firstOption, Object secondOption, ua responseType,
                                   boolean firstFlag, AccountKitActivity.a_2 activityOption, Object thirdOption,
                                   String[] configTexts, boolean secondFlag, boolean thirdFlag, Object fourthOption) {
        this.uiManager = uiManager;
        this.configText = configText;
        this.loginTypes = loginTypes;
        this.state = state;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.responseType = responseType;
        this.firstFlag = firstFlag;
        this.activityOption = activityOption;
        this.thirdOption = thirdOption;
        this.configTexts = configTexts;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthOption = fourthOption;
    }
}
