package com.veltatix.plane.bean;

import java.io.Serializable;

/**
 * Fees and amounts of a loan trial calculation.
 */
public class LoanInfo implements Serializable {
    public double dueAmount;
    public double issueAmount;
    public double serviceFee;
    public double interest;
    public double accountMangeFee;
    public double reviewFee;
    public double paymentFee;
    public double dataSearchFee;

    public double getDueAmount() {
        return dueAmount;
    }

    public double getIssueAmount() {
        return issueAmount;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public double getInterest() {
        return interest;
    }

    public double getAccountMangeFee() {
        return accountMangeFee;
    }

    public double getReviewFee() {
        return reviewFee;
    }

    public double getPaymentFee() {
        return paymentFee;
    }

    public double getDataSearchFee() {
        return dataSearchFee;
    }
}
