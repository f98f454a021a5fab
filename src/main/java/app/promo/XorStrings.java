package app.promo;

import android.util.Base64;

import app.codec.Codec;

import java.io.UnsupportedEncodingException;

/**
 * 将Base64解码后再与密钥逐字节异或，还原字符串。
 */
public final class XorStrings {

    public static String decrypt(String s) {
        return decryptWithKey(s, "keyiplane");
    }

    public static String decode(String s) {
        return decrypt(s);
    }

    public static String decryptWithKey(String s, String k) {
        try {
            byte[] buff = Codec.decode(s, Base64.NO_WRAP);
            xor(buff, k);
            return new String(buff, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] buff = Codec.decode(s, Base64.NO_WRAP);
            xor(buff, k);
            return new String(buff);
        }
    }

    public static byte[] xor(byte[] src, String key) {
        int len = src.length;
        char[] keys = key.toCharArray();
        int n = keys.length;
        int i = 0;
        int j = 0;
        while (i < len) {
            if (j >= n) {
                j = 0;
            }
            src[i] ^= keys[j];
            i++;
            j++;
        }
        return src;
    }
}
