package app.accountkit;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;

/**
 * Interface for monitor the result of SMS login
 */

public interface SmsLoginListener {
    /**
     * callback when SMS login succeed
     */
    public void facebookSmsLoginSuccess(AccountKitLoginResult result);

    /**
     * callback when SMS login failed
     */
    public void facebookSmsLoginError(AccountKitError error);

    /**
     * callback when SMS login cancelled
     */
    public void facebookSmsLoginCancelled();
}
