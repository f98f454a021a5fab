package c.d.a.b;

/**
 * Stand-in for the phone-login kit's sign-in screen base (the kit is not served; its obfuscated name is kept): the
 * extra that carries the configuration into the screen.
 */
public class d_2 {

    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "account_kit_activity_configuration";
}
