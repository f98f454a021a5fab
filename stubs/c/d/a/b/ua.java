package c.d.a.b;

/**
 * Stand-in for a choice of the phone-login kit's configuration (the kit is not served; its obfuscated name is
 * kept); the app passes its first value.
 */
public enum ua {
    a
}
