/*
 * Starts a phone login for an activity by one of two routes, chosen from the login type in the
 * cached app config. When the type equals SMS_LOGIN_TYPE, the app's own SmsLoginActivity opens.
 * Otherwise an Account Kit configuration is packed into an Intent and launched through the
 * fragment that AccountKitHost attaches, with the caller's SmsLoginListener wrapped in an
 * SmsLoginCallback. Both routes report a start event to AccountRepository before launching.
 */
package app.accountkit;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;

import app.promo.XorStrings;
import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.util2.UserSession;

import c.d.a.b.ua;
import c.d.a.b.va;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.AdvancedUIManager;
import com.facebook.accountkit.ui.AdvancedUIManagerWrapper;
import com.facebook.accountkit.ui.BaseUIManager;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.veltatix.plane.bean.AppConfig;
import com.veltatix.plane.v.SmsLoginActivity;

import java.security.SecureRandom;
import java.util.LinkedHashSet;

/**
 * Helper class for start SMS login
 */

public class SmsLoginLauncher {
    /** The type of login */
    public static final String SMS_LOGIN_TYPE;

    static {
        XorStrings.decrypt("");
        // Resolved once at class load, then compared against the config's login type on every
        // call.
        SMS_LOGIN_TYPE = XorStrings.decrypt("");
    }

    /**
     * Start SMS Login
     */
    public static void startSmsLogin(FragmentActivity activity, SmsLoginListener listener) {
        AppConfig appInfo = UserSession.getAppInfo();
        // A null config, or a login type that differs, falls through to the Account Kit route.
        if(appInfo != null && SMS_LOGIN_TYPE.equals(appInfo.getLoginType())){
            // report event
            AccountRepository.getInstance().reportEvent(FlowStages.LoginEvents.SMS_LOGIN_STARTED);
            // start sms login
            SmsLoginActivity.openBySms(activity);
        }else {
            // start accountkit login
            AccountRepository.getInstance().reportEvent(FlowStages.LoginEvents.ACCOUNT_KIT_LOGIN_STARTED);
            if(c.d.a.c_2.f() != null) {
                c.d.a.c_2.k();
            }

            String configText = XorStrings.decrypt("");
            // Chooses between a two-entry and a one-entry array by comparing two constant strings;
            // the result becomes configTexts in the configuration below.
            String[] configTexts = XorStrings.decrypt("").equals(XorStrings.decrypt(""))
                    ? new String[]{XorStrings.decrypt(""), XorStrings.decrypt("")}
                    : new String[]{XorStrings.decrypt("")};

            // Construct the Intent for start Facebook SMS login
            Intent intent = new Intent(activity, AccountKitActivity.class);
            ua responseType = ua.a;
            AccountKitActivity.a_2 activityOption = AccountKitActivity.a_2.a;

            // set login types
            final LinkedHashSet<va> addLoginTypes = new LinkedHashSet<va>(va.values().length);
            addLoginTypes.add(va.b);
            addLoginTypes.add(va.a);

            // create state
            final String state = XorStrings.decrypt("") + (new SecureRandom().nextDouble()) + System.currentTimeMillis();
            final byte[] stateBytes = state.getBytes();
            // Base64.DEFAULT wraps long output and ends it with a newline, and that encoded text
            // is what the configuration receives.
            final String stateParam = (stateBytes != null && stateBytes.length > 0) ? Base64.encodeToString(stateBytes, Base64.DEFAULT) : "";

            if(!addLoginTypes.contains(va.b)){
                addLoginTypes.add(va.b);
            }

            //theme
            BaseUIManager baseUIManager = new ThemeUIManager(-1);
            if(baseUIManager instanceof AdvancedUIManager) {
                baseUIManager = new AdvancedUIManagerWrapper((AdvancedUIManager)baseUIManager, -1);
            }
            //Set AccountKitConfiguration to intent object and then start SMS login
            AccountKitConfiguration config = new AccountKitConfiguration(baseUIManager, configText, addLoginTypes,
                    stateParam, null, null, responseType, true, activityOption, null, configTexts, true, false, null);
            intent.putExtra(c.d.a.b.d_2.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, config);

            // SMS login
            final AccountKitHost host = new AccountKitHost(activity);
            final SmsLoginCallback callback = new SmsLoginCallback(listener);
            // AccountKitHost ensures an attached fragment exists before startLogin runs; the
            // callback only wraps the caller's listener, whose methods cover success, error and
            // cancel.
            host.fragment.startLogin(intent, 0, callback);
        }
    }
}
