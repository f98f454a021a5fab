package com.veltatix.plane.bean;

import app.util.log.LogUtils;
import app.promo.XorStrings;

import com.google.gson.annotations.SerializedName;

/**
 * Work proof flags
 * <p>
 * fields intended to hold whether the part is upload or not.
 */
public class WorkProofFlags {
    /**
     * employment card uploaded or not flag
     */
    @SerializedName("employmentCardPart")
    public boolean employeeCard;
    /**
     * pay slip uploaded or not flag
     */
    @SerializedName("paySlipPart")
    public boolean paySlip;
    /**
     * office statement uploaded or not flag
     */
    @SerializedName("officeStatementPart")
    public boolean officeStatement;
    /**
     * bank bill uploaded or not flag
     */
    @SerializedName("bankBillPart")
    public boolean bankBill;
    /**
     * other include proof flag
     */
    @SerializedName("otherePart")
    public boolean other;

    public boolean isEmployeeCard() {
        return employeeCard;
    }

    public void setEmployeeCard(boolean employeeCard) {
        this.employeeCard = employeeCard;
    }

    public boolean isPaySlip() {
        return paySlip;
    }

    public boolean isOfficeStatement() {
        return officeStatement;
    }

    public boolean isBankBill() {
        return bankBill;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public void setPaySlip(boolean paySlip) {
        this.paySlip = paySlip;
    }

    public void setOfficeStatement(boolean officeStatement) {
        this.officeStatement = officeStatement;
    }

    public void setBankBill(boolean bankBill) {
        this.bankBill = bankBill;
    }

    public boolean isSubmitWorkProofImage() {
        return employeeCard || paySlip || officeStatement || bankBill || other;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(XorStrings.decrypt(""));
        LogUtils.appendBoolLocalized(sb, employeeCard, "");
        LogUtils.appendBoolLocalized(sb, paySlip, "");
        LogUtils.appendBoolLocalized(sb, officeStatement, "");
        LogUtils.appendBoolLocalized(sb, bankBill, "");
        sb.append(other);
        sb.append('}');
        return sb.toString();
    }
}
