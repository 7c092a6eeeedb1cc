/*
 * Describes a wallet's state: its balance and recharge note, the userOrgId it carries, eligibility
 * and KYC flags, a reload flag and nested account details. All of these are read by Gson from the
 * named JSON keys. The booleans default to false when their key is absent, so a missing flag reads
 * the same as an explicit false.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.WalletAccountDetails;

public class Wallet
{
    @Expose
    @SerializedName("isEligible")
    private boolean isEligible;

    @Expose
    @SerializedName("walletBalance")
    private String walletBalance;

    @Expose
    @SerializedName("isKycVerified")
    private boolean isKycVerified;

    @Expose
    @SerializedName("userOrgId")
    private String userOrgId;

    @Expose
    @SerializedName("walletRechargeNote")
    private String walletRechargeNote;

    @Expose
    @SerializedName("isKycDetailsPresent")
    private boolean isKycDetailsPresent;

    /**
     * reloadWalletBalance only stores the flag as sent; nothing in this class acts on it.
     */
    @Expose
    @SerializedName("reloadWalletBalance")
    private boolean reloadWalletBalance;

    /**
     * Null when the JSON omits walletAccountDetails, so callers must check it before reading from
     * it.
     */
    @Expose
    @SerializedName("walletAccountDetails")
    private WalletAccountDetails walletAccountDetails;

    public String getUserOrgId() {
        return userOrgId;
    }

    public WalletAccountDetails getWalletAccountDetails() {
        return walletAccountDetails;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public String getWalletRechargeNote() {
        return walletRechargeNote;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public boolean isKycDetailsPresent() {
        return isKycDetailsPresent;
    }

    public boolean isKycVerified() {
        return isKycVerified;
    }

    public boolean isReloadWalletBalance() {
        return reloadWalletBalance;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public void setKycDetailsPresent(boolean kycDetailsPresent) {
        isKycDetailsPresent = kycDetailsPresent;
    }

    public void setKycVerified(boolean kycVerified) {
        isKycVerified = kycVerified;
    }

    public void setReloadWalletBalance(boolean reloadWalletBalance) {
        this.reloadWalletBalance = reloadWalletBalance;
    }

    public void setUserOrgId(String userOrgId) {
        this.userOrgId = userOrgId;
    }

    public void setWalletAccountDetails(WalletAccountDetails walletAccountDetails) {
        this.walletAccountDetails = walletAccountDetails;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWalletRechargeNote(String walletRechargeNote) {
        this.walletRechargeNote = walletRechargeNote;
    }
}
