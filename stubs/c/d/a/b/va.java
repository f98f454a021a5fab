package c.d.a.b;

/**
 * Stand-in for the phone-login kit's ways of sending the sign-in code (the kit is not served; its obfuscated name
 * is kept); the app asks for both.
 */
public enum va {
    a,
    b
}
