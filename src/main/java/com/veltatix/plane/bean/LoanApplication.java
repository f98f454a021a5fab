/*
 * Holds one loan screen's data as a serializable bundle: a list of bank items, the loan amount
 * info, the latest loan's repayment detail and the user's bank card. Each part is reached through
 * a plain getter and setter pair.
 */
package com.veltatix.plane.bean;

import java.io.Serializable;
import java.util.List;

public class LoanApplication implements Serializable {

    public List<BankItem> bankList;

    public LoanInfo loaningAmoutInfo;

    public RepaymentDetail latestLoan;

    public BankCard userBankInfo;

    public List<BankItem> getBankList() {
        return bankList;
    }

    public LoanInfo getLoaningAmoutInfo() {
        return loaningAmoutInfo;
    }

    public RepaymentDetail getLatestLoan() {
        return latestLoan;
    }

    /**
     * The bank card accessors read and write the field userBankInfo, not a field named bankCard.
     */
    public BankCard getBankCard() {
        return userBankInfo;
    }

    public void setBankList(List<BankItem> bankList) {
        this.bankList = bankList;
    }

    public void setLoaningAmoutInfo(LoanInfo loaningAmoutInfo) {
        this.loaningAmoutInfo = loaningAmoutInfo;
    }

    public void setLatestLoan(RepaymentDetail latestLoan) {
        this.latestLoan = latestLoan;
    }

    public void setBankCard(BankCard bankCard) {
        this.userBankInfo = bankCard;
    }
}
