package app.login.ui;

/**
 * Class exposing authenticated user details to the UI.
 */
public class LoggedInUserView {
    public String displayName;

    public LoggedInUserView(String displayName) {
        this.displayName = displayName;
    }

}
