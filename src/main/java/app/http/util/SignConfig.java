/*
 * Holds the key source and cipher transformation that RequestSigner.sign uses to decrypt its
 * secret.
 */
package app.http.util;

import app.promo.XorStrings;

public class SignConfig {
    /**
     * 密钥源
     */
    public static final String secretKeySource = XorStrings.decrypt("");
    /**
     * 对称加密方式
     */
    public static final String cipherTransform = XorStrings.decrypt("");
}
