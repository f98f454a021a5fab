package app.payload;

/**
 * Version facts of the Play-services client code copied into the app.
 */
public class BaseAvailability {
    /** The Play-services version the copy was made for; the sign-in and auth clients name the same number. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION = 12451000;
}
