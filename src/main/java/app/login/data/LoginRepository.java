/*
 * Produces a login Result. It builds a LoggedInUser with a random UUID as id and a decrypted
 * display name, returned as Success. Any exception on the way is wrapped in an IOException inside
 * an Error.
 */
package app.login.data;

import app.promo.XorStrings;
import app.login.data.model.LoggedInUser;

import java.io.IOException;
import java.util.UUID;

public class LoginRepository {
    public Result<LoggedInUser> login(String username, String password) {
        try {
            LoggedInUser user = new LoggedInUser(UUID.randomUUID().toString(), XorStrings.decrypt(""));
            return new Result.Success<>(user);
        } catch (Exception e) {
            return new Result.Error(new IOException(XorStrings.decrypt(""), e));
        }
    }
}
