package c.d.a;

/**
 * Stand-in for the phone-login kit's entry point (the kit is not served; its obfuscated name is kept): the current
 * sign-in, set by the stand-in sign-in screen.
 */
public class c_2 {

    /** The authorization code of the current sign-in, or null. */
    public static String current;

    /** The current sign-in, or null when there is none. */
    public static String f() {
        return current;
    }

    /** Signs out. */
    public static void k() {
        current = null;
    }
}
