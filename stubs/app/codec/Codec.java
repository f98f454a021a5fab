package app.codec;

/**
 * Stand-in for the app's string codec, which the first commit does not hold.
 * It decodes nothing: every input gives no bytes, so the hidden strings that
 * XorStrings reads through it stay blank.
 */
public final class Codec {

    public static byte[] decode(String s, int flags) {
        return new byte[0];
    }
}
