package app.signin.internal;

import android.os.IInterface;

/**
 * The sign-in service, as {@link SignInClient} talks to it (through {@link SignInProxy}).
 */
public interface SignInInterface extends IInterface {
}
