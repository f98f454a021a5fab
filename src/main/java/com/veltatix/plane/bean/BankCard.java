/*
 * Serializable record for one bank card, holding card and branch details together with numeric
 * customer and loan-application ids, as public fields with getters and setters. Every String field
 * starts as an empty string, so a new card reads "" instead of null until a setter stores
 * something else. The setters accept any value unchanged, null included. The int fields read 0
 * until set.
 */
package com.veltatix.plane.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a member changes it, and objects serialized beforehand no longer
 * read back.
 */
public class BankCard implements Serializable {
    public int id;//id
    public int customerId;//客户id
    public String bankCode = "";//银行代码
    public String branch = "";//银行支行
    public String cardNo = "";//银行卡号
    public String city = "";//支行所在城市
    public String createTime = "";//创建时间
    public String updateTime = "";//更新时间
    public String verifyAccountHolderName = "";//验证银行卡持有人姓名
    /**
     * Free text: no set of allowed values is checked here, and like the other strings it starts as
     * "".
     */
    public String verifyStatus = "";
    /**
     * Plain int, so 0 means both never set and an id of 0; its accessors sit at the end of the
     * class, apart from the other pairs.
     */
    public int loanAppId;
    public String province = "";

    public int getId() {
        return id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBranch() {
        return branch;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVerifyAccountHolderName() {
        return verifyAccountHolderName;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVerifyAccountHolderName(String verifyAccountHolderName) {
        this.verifyAccountHolderName = verifyAccountHolderName;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getLoanAppId() {
        return loanAppId;
    }

    public void setLoanAppId(int loanAppId) {
        this.loanAppId = loanAppId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
