/*
 * Describes a loan product's amount and period limits, rates and fees, plus choose, checkedAmount
 * and checkedPeriod, which the constructor leaves alone. The constructor sets every boxed Double
 * to 0.0 and every String to "", so a new instance has no null fields until a setter stores one.
 * Setters and getters pass values through, and only getCertProgress turns null into "". toString
 * lists the fields through LogUtils helpers picked by type, in the order the constructor assigns
 * them, then appends checkedPeriod last before the closing brace.
 */
package com.veltatix.plane.bean;

import app.util.log.LogUtils;
import app.promo.XorStrings;

import java.io.Serializable;

public class LoanProduct implements Serializable {
    /**
     * Boxed Double, so a getter returns null after its setter is given null, and unboxing that in
     * arithmetic throws NullPointerException; the constructor's 0.0 only holds until then.
     */
    public Double amountStep;//增加步长
    public String certProgress;//认证步骤进行中
    public String description;//产品描述
    public int gracePeriodDays;//宽限期(单位：天)
    public Double gracePeriodRate;//宽限期费率
    public long id;//产品id
    public Double interestRate;//利率
    /**
     * No relation between minAmount, maxAmount and amountStep is enforced; the setters accept
     * minAmount 500.0 with maxAmount 100.0, or a step of 0.0.
     */
    public Double maxAmount;//最大金额
    public int maxPeriod;//最大借款周期
    public Double minAmount;//最小金额
    public int minPeriod;//最小借款周期
    public Double minRepaymentAmount;//最小还款额
    public String name;//产品名称
    public Double overdueRate;//逾期费率
    /**
     * Likewise minPeriod, maxPeriod and periodStep are not checked against each other, so
     * minPeriod 30 with maxPeriod 7 is stored as given.
     */
    public int periodStep;//周期增加步长
    public String periodUnit;//周期单位
    public Double serviceFee;//服务费
    public String withholdMethod;//代扣方式
    public String createTime;//产品创建时间
    public String updateTime;//产品修改时间
    /**
     * These three are not assigned by the constructor and take Java defaults of false, 0.0 and 0;
     * unlike the Double product fields they are primitives and cannot be null.
     */
    public boolean choose;
    public double checkedAmount;
    public int checkedPeriod;

    public LoanProduct() {
        // (double) 0 is autoboxed to Double 0.0; without these assignments the Double fields would
        // start null.
        interestRate = (double) 0;
        serviceFee = (double) 0;
        minAmount = (double) 0;
        gracePeriodDays = 0;
        periodStep = 0;
        minPeriod = 0;
        maxPeriod = 0;
        // The primitive fields already default to 0, so these assignments restate the default
        // value.
        id = (long) 0;
        minRepaymentAmount = (double) 0;
        gracePeriodRate = (double) 0;
        amountStep = (double) 0;
        overdueRate = (double) 0;
        maxAmount = (double) 0;
        // Empty strings replace the default null, so description or name read right after
        // construction is "".
        description = "";
        updateTime = "";
        periodUnit = "";
        createTime = "";
        name = "";
        withholdMethod = "";
        certProgress = "";
    }

    public Double getAmountStep() {
        return amountStep;
    }

    public String getCertProgress() {
        // The only null-guarded getter: after setCertProgress(null) it returns "", while the field
        // itself still holds null, and so does toString, which reads the field directly.
        return certProgress != null ? certProgress : "";
    }

    public String getDescription() {
        return description;
    }

    public int getGracePeriodDays() {
        return gracePeriodDays;
    }

    public Double getGracePeriodRate() {
        return gracePeriodRate;
    }

    public long getId() {
        return id;
    }

    public Double getInterestRate() {
        return interestRate;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public int getMaxPeriod() {
        return maxPeriod;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public int getMinPeriod() {
        return minPeriod;
    }

    public Double getMinRepaymentAmount() {
        return minRepaymentAmount;
    }

    public String getName() {
        return name;
    }

    public Double getOverdueRate() {
        return overdueRate;
    }

    public int getPeriodStep() {
        return periodStep;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public Double getServiceFee() {
        return serviceFee;
    }

    public String getWithholdMethod() {
        return withholdMethod;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setAmountStep(Double amountStep) {
        this.amountStep = amountStep;
    }

    public void setCertProgress(String certProgress) {
        this.certProgress = certProgress;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGracePeriodDays(int gracePeriodDays) {
        this.gracePeriodDays = gracePeriodDays;
    }

    public void setGracePeriodRate(Double gracePeriodRate) {
        this.gracePeriodRate = gracePeriodRate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInterestRate(Double interestRate) {
        this.interestRate = interestRate;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxPeriod(int maxPeriod) {
        this.maxPeriod = maxPeriod;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinPeriod(int minPeriod) {
        this.minPeriod = minPeriod;
    }

    public void setMinRepaymentAmount(Double minRepaymentAmount) {
        this.minRepaymentAmount = minRepaymentAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverdueRate(Double overdueRate) {
        this.overdueRate = overdueRate;
    }

    public void setPeriodStep(int periodStep) {
        this.periodStep = periodStep;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setWithholdMethod(String withholdMethod) {
        this.withholdMethod = withholdMethod;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getCheckedAmount() {
        return checkedAmount;
    }

    public int getCheckedPeriod() {
        return checkedPeriod;
    }

    public void setCheckedAmount(double checkedAmount) {
        this.checkedAmount = checkedAmount;
    }

    public void setCheckedPeriod(int checkedPeriod) {
        this.checkedPeriod = checkedPeriod;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(XorStrings.decrypt(""));
        // The helper follows the field type. Boxed Doubles go to appendObjectLocalized, ints to
        // appendIntLocalized and id to appendLongLocalized. Strings go to appendCharLocalized with
        // a quote, and choose and checkedAmount to the boolean and double variants.
        LogUtils.appendObjectLocalized(sb, interestRate, "");
        LogUtils.appendObjectLocalized(sb, serviceFee, "");
        LogUtils.appendObjectLocalized(sb, minAmount, "");
        LogUtils.appendIntLocalized(sb, gracePeriodDays, "");
        LogUtils.appendIntLocalized(sb, periodStep, "");
        LogUtils.appendIntLocalized(sb, minPeriod, "");
        LogUtils.appendIntLocalized(sb, maxPeriod, "");
        LogUtils.appendLongLocalized(sb, id, "");
        LogUtils.appendObjectLocalized(sb, minRepaymentAmount, "");
        LogUtils.appendObjectLocalized(sb, gracePeriodRate, "");
        LogUtils.appendObjectLocalized(sb, amountStep, "");
        LogUtils.appendObjectLocalized(sb, overdueRate, "");
        LogUtils.appendObjectLocalized(sb, maxAmount, "");
        LogUtils.appendCharLocalized(sb, description, '\'', "");
        LogUtils.appendCharLocalized(sb, updateTime, '\'', "");
        LogUtils.appendCharLocalized(sb, periodUnit, '\'', "");
        LogUtils.appendCharLocalized(sb, createTime, '\'', "");
        LogUtils.appendCharLocalized(sb, name, '\'', "");
        LogUtils.appendCharLocalized(sb, withholdMethod, '\'', "");
        LogUtils.appendCharLocalized(sb, certProgress, '\'', "");
        LogUtils.appendBoolLocalized(sb, choose, "");
        LogUtils.appendDoubleLocalized(sb, checkedAmount, "");
        // checkedPeriod is appended as a plain decimal, so 6 becomes 6, and the brace after it
        // closes the record.
        sb.append(checkedPeriod);
        sb.append('}');
        return sb.toString();
    }
}
