package app.http.util;

public class SignConfig {
    /**
     * 密钥源
     */
    public static final String secretKeySource = c.h.a.e_2.a("");
    /**
     * 对称加密方式
     */
    public static final String cipherTransform = c.h.a.e_2.a("");
}
