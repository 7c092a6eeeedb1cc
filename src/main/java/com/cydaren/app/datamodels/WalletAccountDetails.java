/*
 * Holds the bank details of a wallet account (beneficiary name, account number and IFSC code) as
 * three strings that Gson reads and the getters return unchanged.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletAccountDetails {

    @Expose
    @SerializedName("beneficiaryName")
    private String beneficiaryName;

    /**
     * Kept as a String, so leading zeros in a quoted account number survive parsing.
     */
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;

    @Expose
    @SerializedName("ifscCode")
    private String ifscCode;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }
}
