package com.veltatix.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One loan application with its amounts (the current one, or one of the list).
 */
public class RepaymentDetail implements Parcelable {
    public String loanAppId;
    public long productId;
    public String productName;
    public String status;
    public String createTime;
    public double amount;
    public int period;
    public double interestAccr;
    public double serviceFeeAccr;
    public double defaultAccr;
    public double dueAmount;
    public double issueAmount;
    public String credentialNo;
    public String cardNo;
    public String bankName;

    public String getLoanAppId() {
        return loanAppId;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getAmount() {
        return amount;
    }

    public int getPeriod() {
        return period;
    }

    public double getInterestAccr() {
        return interestAccr;
    }

    public double getServiceFeeAccr() {
        return serviceFeeAccr;
    }

    public double getDefaultAccr() {
        return defaultAccr;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public double getIssueAmount() {
        return issueAmount;
    }

    public String getCredentialNo() {
        return credentialNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loanAppId);
        dest.writeLong(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.status);
        dest.writeString(this.createTime);
        dest.writeDouble(this.amount);
        dest.writeInt(this.period);
        dest.writeDouble(this.interestAccr);
        dest.writeDouble(this.serviceFeeAccr);
        dest.writeDouble(this.defaultAccr);
        dest.writeDouble(this.dueAmount);
        dest.writeDouble(this.issueAmount);
        dest.writeString(this.credentialNo);
        dest.writeString(this.cardNo);
        dest.writeString(this.bankName);
    }

    public static final Creator<RepaymentDetail> CREATOR = new Creator<RepaymentDetail>() {
        @Override
        public RepaymentDetail createFromParcel(Parcel source) {
            RepaymentDetail detail = new RepaymentDetail();
            detail.loanAppId = source.readString();
            detail.productId = source.readLong();
            detail.productName = source.readString();
            detail.status = source.readString();
            detail.createTime = source.readString();
            detail.amount = source.readDouble();
            detail.period = source.readInt();
            detail.interestAccr = source.readDouble();
            detail.serviceFeeAccr = source.readDouble();
            detail.defaultAccr = source.readDouble();
            detail.dueAmount = source.readDouble();
            detail.issueAmount = source.readDouble();
            detail.credentialNo = source.readString();
            detail.cardNo = source.readString();
            detail.bankName = source.readString();
            return detail;
        }

        @Override
        public RepaymentDetail[] newArray(int size) {
            return new RepaymentDetail[size];
        }
    };
}
