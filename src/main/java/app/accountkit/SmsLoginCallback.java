package app.accountkit;

/**
 * Helper class for monitor the result of SMS login
 */

public final class SmsLoginCallback implements AccountKitHost.LoginCallback {
    public final SmsLoginListener listener;

    public SmsLoginCallback(final SmsLoginListener listener) {
        this.listener = listener;
    }
}
