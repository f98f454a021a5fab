/*
 * Decrypts DES data with a Base64-encoded key and builds a byte array from the device build
 * fingerprint plus one more android.os.Build field read by reflection. The fingerprint bytes are
 * computed once, at class initialization, into fingerprintBytes. decryptDes decodes the key, turns
 * it into a secret key through createDesKey, and decrypts the whole input in a single doFinal
 * call.
 */
package com.cytalin.camerasdk.config;

import android.os.Build;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.promo.XorStrings;

/**
 * DES decryption helpers and device fingerprint bytes.
 */
public class DesCipher {

    /**
     * Filled when the class initializes, so the RuntimeException from getFingerprintBytes would
     * surface as an ExceptionInInitializerError and make the class unusable.
     */
    public static final byte[] fingerprintBytes = getFingerprintBytes();

    /* Reads a static String field of android.os.Build by reflection; null if it is not available. */
    public static String getBuildField() {
        try {
            Field f = Build.class.getField(XorStrings.decrypt(""));
            return (String) f.get(null);
        } catch (Exception ex) {
            return null;
        }
    }

    public static Key createDesKey(byte[] key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException {
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if fewer
        // than 8 are supplied.
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory =
                SecretKeyFactory.getInstance(XorStrings.decrypt(""));
        return keyFactory.generateSecret(dks);
    }

    public static byte[] decryptDes(byte[] encryptedData, String base64Key) throws
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Key key = createDesKey(Base64.decode(base64Key, Base64.DEFAULT));
        Cipher cipher = Cipher.getInstance(XorStrings.decrypt(""));
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(encryptedData);
    }

    public static byte[] getFingerprintBytes() {
        StringBuilder fingerprintBuilder = new StringBuilder();

        String fingerprint = Build.FINGERPRINT;
        // Each part is optional; if both are missing the result is an empty array rather than
        // null.
        if (fingerprint != null) {
            fingerprintBuilder.append(fingerprint);
        }

        String buildField = getBuildField();
        if (buildField != null) {
            fingerprintBuilder.append(buildField);
        }

        String fingerprintString = fingerprintBuilder.toString();

        byte[] fingerprintBytes;
        try {
            // The charset name is fixed, so the checked exception is rethrown unchecked instead of
            // being declared.
            fingerprintBytes = fingerprintString.getBytes(XorStrings.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(XorStrings.decrypt(""));
        }

        return fingerprintBytes;
    }
}
