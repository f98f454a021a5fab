package app.login.data.model;

/**
 * Data class that captures user information for logged in users retrieved from LoginRepository
 */
public class LoggedInUser {
    public String displayName;

    public LoggedInUser(String userId, String displayName) {
        this.displayName = displayName;
    }

}
