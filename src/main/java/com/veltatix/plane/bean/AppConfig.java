/*
 * Holds a configuration record as public fields with paired getters and setters, and nests an
 * AccountKitInfo record that one field points to. Nothing is derived or checked: each setter
 * stores its argument as given and each getter returns the stored value, so null stays null. Both
 * classes build toString in a single StringBuilder seeded from XorStrings.decrypt. Each field is
 * then passed, in declaration order, to a LogUtils helper that writes into that builder. A new
 * field therefore needs an accessor pair and a toString line at its matching position.
 */
package com.veltatix.plane.bean;

import app.util.log.LogUtils;
import app.promo.XorStrings;

public class AppConfig {
    /**
     * A primitive boolean, so it reads false until setFakeProductFlag stores true; there is no
     * unset state distinct from false.
     */
    public boolean fakeProductFlag;
    public String description;
    public String customerMobile;
    public String loginType;
    public String advanceFaceRecognitionAccessKey;
    public String advanceFaceRecognitionSecretKey;
    public String advancePictureQualityAccessKey;
    public String advancePictureQualitySecretKey;
    /**
     * Null until a setter stores one; toString then prints the word null where the nested record's
     * text would go.
     */
    public AccountKitInfo accountKitInfo;
    public String restUrlSignKey;
    /**
     * Primitive long, so it reads 0 until set; nothing here checks its value or that it only
     * grows.
     */
    public long updateTime;

    public boolean isFakeProductFlag() {
        return fakeProductFlag;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getAdvanceFaceRecognitionAccessKey() {
        return advanceFaceRecognitionAccessKey;
    }

    public String getAdvanceFaceRecognitionSecretKey() {
        return advanceFaceRecognitionSecretKey;
    }

    public String getAdvancePictureQualityAccessKey() {
        return advancePictureQualityAccessKey;
    }

    public String getAdvancePictureQualitySecretKey() {
        return advancePictureQualitySecretKey;
    }

    public AccountKitInfo getAccountKitInfo() {
        return accountKitInfo;
    }

    public String getRestUrlSignKey() {
        return restUrlSignKey;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setFakeProductFlag(boolean fakeProductFlag) {
        this.fakeProductFlag = fakeProductFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setAdvanceFaceRecognitionAccessKey(String advanceFaceRecognitionAccessKey) {
        this.advanceFaceRecognitionAccessKey = advanceFaceRecognitionAccessKey;
    }

    public void setAdvanceFaceRecognitionSecretKey(String advanceFaceRecognitionSecretKey) {
        this.advanceFaceRecognitionSecretKey = advanceFaceRecognitionSecretKey;
    }

    public void setAdvancePictureQualityAccessKey(String advancePictureQualityAccessKey) {
        this.advancePictureQualityAccessKey = advancePictureQualityAccessKey;
    }

    public void setAdvancePictureQualitySecretKey(String advancePictureQualitySecretKey) {
        this.advancePictureQualitySecretKey = advancePictureQualitySecretKey;
    }

    public void setAccountKitInfo(AccountKitInfo accountKitInfo) {
        this.accountKitInfo = accountKitInfo;
    }

    public void setRestUrlSignKey(String restUrlSignKey) {
        this.restUrlSignKey = restUrlSignKey;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declared without static, so every AccountKitInfo holds a hidden reference to an enclosing
     * AppConfig and can only be built from one, as in config.new AccountKitInfo(); making it
     * static would change how other code must construct it.
     */
    public class AccountKitInfo {
        public String applicationId;
        public String applicationSecret;
        public String appclientToken;

        public String getApplicationId() {
            return applicationId;
        }

        public String getApplicationSecret() {
            return applicationSecret;
        }

        public String getAppclientToken() {
            return appclientToken;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public void setApplicationSecret(String applicationSecret) {
            this.applicationSecret = applicationSecret;
        }

        public void setAppclientToken(String appclientToken) {
            this.appclientToken = appclientToken;
        }

        @Override
        public String toString() {
            // The opening text comes from XorStrings.decrypt. Each LogUtils call then receives
            // this same builder, one field value, the quote character and a further string, so the
            // order of these calls is the order of fields in the output.
            final StringBuilder sb = new StringBuilder(XorStrings.decrypt(""));
            LogUtils.appendCharLocalized(sb, applicationId, '\'', "");
            LogUtils.appendCharLocalized(sb, applicationSecret, '\'', "");
            // The last field bypasses LogUtils and uses StringBuilder.append directly, which
            // writes a null token as the four letters null, then the closing quote; the brace on
            // the next line ends the record.
            sb.append(appclientToken).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    @Override
    public String toString() {
        // Same layout as the nested toString: decrypted opening text, then one LogUtils call per
        // field; fakeProductFlag goes through the boolean variant and each string through the
        // quoted variant.
        final StringBuilder sb = new StringBuilder(XorStrings.decrypt(""));
        LogUtils.appendBoolLocalized(sb, fakeProductFlag, "");
        LogUtils.appendCharLocalized(sb, description, '\'', "");
        LogUtils.appendCharLocalized(sb, customerMobile, '\'', "");
        LogUtils.appendCharLocalized(sb, loginType, '\'', "");
        LogUtils.appendCharLocalized(sb, advanceFaceRecognitionAccessKey, '\'', "");
        LogUtils.appendCharLocalized(sb, advanceFaceRecognitionSecretKey, '\'', "");
        LogUtils.appendCharLocalized(sb, advancePictureQualityAccessKey, '\'', "");
        LogUtils.appendCharLocalized(sb, advancePictureQualitySecretKey, '\'', "");
        // StringBuilder.append(Object) calls accountKitInfo.toString, so the nested record's text
        // appears inline, and the decrypted text appended after it comes before the next field.
        sb.append(accountKitInfo).append(XorStrings.decrypt(""));
        LogUtils.appendCharLocalized(sb, restUrlSignKey, '\'', "");
        // updateTime is written as a plain decimal, for example 0 when never set, followed by the
        // closing brace.
        return sb.append(updateTime).append('}').toString();
    }
}
