/*
 * Computes a request signature for an OkHttp request and writes it into request headers. The
 * Builder gathers params through addParam, and it gathers "headers" from the URL query and the
 * form body. sign joins the sorted params, the sorted headers, a key decrypted from the secret and
 * the requestId, then hashes the result. applyHeaders calls sign and adds the signature, the
 * requestId, the SDK level and the user agent to the request builder. If params also hold both a
 * signature and a timestamp, those go into headers too.
 */
package app.http.util;

import app.promo.XorStrings;
import app.common.helper.DialogHelper;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名类
 */

public class RequestSigner {

    /**
     * 设置请求头key
     */
    public static final String timestampKey = XorStrings.decrypt("");
    /**
     * Param names that applyHeaders reads; both must be present for their values to be copied into
     * headers.
     */
    public static final String signatureKey = XorStrings.decrypt("");
    /**
     * 请求配置
     */
    public Map<String, String> headers;
    public Map<String, String> params;
    public String secret;
    public String requestId;
    public Request.Builder requestBuilder;
    /**
     * Tag for the debug log of each computed signature.
     */
    public final String logTag = XorStrings.decrypt("");

    public RequestSigner(Request.Builder builder, String secret, String requestId, Map<String, String> params, Map<String, String> headers, ConfigSchema configSchema) {
        // When addParam has stored its marker entry, every param is dropped, so the signature
        // covers no params; the map is the Builder's own instance, so the Builder sees the clear
        // as well.
        if (params.containsKey(XorStrings.decrypt(""))) {
            params.clear();
        }
        this.requestBuilder = builder;
        this.secret = secret;
        this.params = params;
        this.headers = headers;
        // A null or empty id is replaced with a random UUID, and the same id goes into both the
        // signature and a header.
        if (!TextUtils.isEmpty(requestId)) {
            this.requestId = requestId;
        } else {
            this.requestId = UUID.randomUUID().toString();
        }
    }

    public String sign() {
        // 参数及请求头按key排序
        String hash = "";
        if (params.size() > 0) {
            hash += buildQuery(params);
        }

        if (headers.size() > 0) {
            // A separator goes before the header query; if the result starts with a fixed prefix,
            // for example because params added nothing, the first match is removed.
            hash += (XorStrings.decrypt("") + buildQuery(headers));
            if (hash.startsWith(XorStrings.decrypt("")))
                hash = hash.replaceFirst(XorStrings.decrypt(""), "");
        }
        // 密钥：用密钥源摘要的前 24 字节解密 secret
        String key = "";
        // An empty secret leaves key empty, so the hash covers only the queries and the requestId.
        if (!TextUtils.isEmpty(secret)) {
            byte[] encrypted = Base64Codec.STANDARD.decode(secret);
            String keySource = SignConfig.secretKeySource;
            if (keySource != null && keySource.length() != 0) {
                try {
                    byte[] digest = MessageDigest.getInstance(XorStrings.decrypt("")).digest(keySource.getBytes());
                    StringBuilder hex = new StringBuilder();
                    // Each digest byte becomes two lowercase hex characters; 0x0a gives "a", which
                    // is padded to two characters.
                    for (byte b : digest) {
                        String part = Integer.toHexString(b & 0xff);
                        if (part.length() == 1) {
                            part = XorStrings.decrypt("") + part;
                        }
                        hex.append(part);
                    }
                    key = hex.toString();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            // The cipher key is the first 24 characters of the hex digest, taken as bytes.
            byte[] keyBytes = key.getBytes();
            byte[] keyMaterial = new byte[24];
            for (int i = 0; i < 24; i++) {
                keyMaterial[i] = keyBytes[i];
            }
            byte[] decrypted;
            try {
                // The same configured transformation string names both the key algorithm and the
                // cipher.
                SecretKeySpec spec = new SecretKeySpec(keyMaterial, SignConfig.cipherTransform);
                Cipher cipher = Cipher.getInstance(SignConfig.cipherTransform);
                cipher.init(Cipher.DECRYPT_MODE, spec);
                decrypted = cipher.doFinal(encrypted);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                decrypted = null;
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                decrypted = null;
            } catch (Exception e) {
                e.printStackTrace();
                decrypted = null;
            }
            // The decrypted secret, decoded with the default charset, becomes the key part of the
            // signed string.
            key = new String(decrypted);
        }
        hash += key;
        // 请求id
        hash += requestId;
        String result = DialogHelper.hash(hash);
        Log.d(logTag, XorStrings.decrypt("") + result);
        return result;
    }

    /**
     * Keys are sorted so the result does not depend on map order; values are URL-decoded first, so
     * percent-encoded form values are signed in decoded form. replaceFirst treats its first
     * argument as a regular expression and strips the leading separator.
     */
    public final String buildQuery(Map<String, String> map) {
        StringBuilder query = null;
        try {
            query = new StringBuilder();
            List<String> keys = new ArrayList<>(map.keySet());
            Collections.sort(keys);
            for (String key : keys) {
                query.append(XorStrings.decrypt("") + key + XorStrings.decrypt("") + URLDecoder.decode(map.get(key), XorStrings.decrypt("")));
            }
            return query.toString().replaceFirst(XorStrings.decrypt(""), "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 设置请求头
     */
    public void applyHeaders() {
        // Nothing is added unless fromRequest supplied a request builder.
        if (requestBuilder != null) {
            try {
                String signature = sign();
                if (params.get(signatureKey) != null && params.get(timestampKey) != null) {
                    requestBuilder.addHeader(XorStrings.decrypt(""), params.get(signatureKey)
                            );
                    requestBuilder.addHeader(XorStrings.decrypt(""), params.get(timestampKey)
                            );
                }
                requestBuilder.addHeader(XorStrings.decrypt(""), String.valueOf(Build.VERSION.SDK_INT)
                        );
                // The user agent is URL-encoded before use; with DeviceInfo as it stands it is
                // empty.
                requestBuilder.addHeader(XorStrings.decrypt(""), URLEncoder.encode(DeviceInfo.getUserAgent(), XorStrings.decrypt(""))
                        );
                requestBuilder.addHeader(XorStrings.decrypt(""), signature
                        );
                requestBuilder.addHeader(XorStrings.decrypt(""), requestId
                        );
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * RequestSigner 的构建器
     */
    public static class Builder {
        /**
         * No method here sets it, so build passes null and the constructor generates a UUID.
         */
        public String requestId;
        public Request.Builder requestBuilder;
        public String secret;
        public Map<String, String> params;
        public Map<String, String> headers;

        public Builder(String secret) {
            this.secret = secret;
            this.params = new HashMap<>();
            this.headers = new HashMap<>();
        }

        public final Builder addParam(String key, String value) {
            // An empty key or value stores a fixed marker entry instead, and the RequestSigner
            // constructor checks for it.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                this.params.put(key, value);
            } else {
                this.params.put(XorStrings.decrypt(""), XorStrings.decrypt(""));
            }
            return this;
        }

        public Builder fromRequest(Request originRequest, Request.Builder builder) {
            this.requestBuilder = builder;

            //从formBody获取参数
            Map<String, String> bodyParamsMap = null;
            RequestBody body = originRequest.body();
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                bodyParamsMap = new HashMap<>();
                for (int i = 0; i < formBody.size(); i++) {
                    // Names and values stay percent-encoded; buildQuery decodes them when signing.
                    bodyParamsMap.put(formBody.encodedName(i), formBody.encodedValue(i));
                }
            }

            //从url获取请求头
            String url = originRequest.url().toString();
            // The URL string is split on a separator; the piece after it is split into pairs, and
            // each pair into a key and an optional value, stored as "" when missing. A repeated
            // key keeps its last value.
            if (url.split(XorStrings.decrypt("")).length > 1) {
                //存在请求头
                String[] pairs = url.split(XorStrings.decrypt(""))[1].split(XorStrings.decrypt(""));
                for (String pair : pairs) {
                    String[] keyAndValue = pair.split(XorStrings.decrypt(""));
                    if (keyAndValue.length > 0) {
                        String key = keyAndValue[0];
                        String value = keyAndValue.length > 1 ? keyAndValue[1] : "";
                        this.headers.put(key, value);
                    }
                }
            }

            if (null != bodyParamsMap && bodyParamsMap.size() > 0) {
                // Form fields are merged last, so they override URL pairs with the same name.
                this.headers.putAll(bodyParamsMap);
            }
            return this;
        }

        /**
         * 构建实例
         */
        public RequestSigner build() {
            return new RequestSigner(this.requestBuilder, this.secret, this.requestId, this.params, this.headers,
                    null
            );
        }

    }

}
