/*
 * Describes the payment options to offer: a preferred list and a full list of PaymentMethod
 * entries, card and net-banking details, and flags and text for UPI, a test-transaction popup and
 * a wallet banner. Gson fills the fields by key, and each accessor reads or writes one field
 * unchanged. A missing key leaves a list or object null and a flag false.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CreditCardDetilsConfig;
import com.cydaren.app.datamodels.NetBanking;
import com.cydaren.app.datamodels.PaymentMethod;

import java.util.ArrayList;

public class PreferredPaymentMethods {
    /**
     * preferredPaymentOptions and paymentOptions are separate lists. Nothing here removes the
     * entries of one from the other, so the same method can appear in both.
     */
    @Expose
    @SerializedName("preferredPaymentOptions")
    private ArrayList<PaymentMethod> preferredPaymentOptions;

    @Expose
    @SerializedName("paymentOptions")
    private ArrayList<PaymentMethod> paymentOptions;

    /**
     * Credit and debit card details share the CreditCardDetilsConfig type and are told apart only
     * by the "creditCardDetails" and "debitCardDetails" keys.
     */
    @Expose
    @SerializedName("creditCardDetails")
    private CreditCardDetilsConfig creditCardDetails;

    @Expose
    @SerializedName("netBankingDetails")
    private NetBanking netBankingDetails;

    @Expose
    @SerializedName("debitCardDetails")
    private CreditCardDetilsConfig debitCardDetails;

    /**
     * Like the other flags below it, this is a primitive that reads as false when its key is
     * absent.
     */
    @Expose
    @SerializedName("addNewUPI")
    private boolean addNewUPI;

    @Expose
    @SerializedName("showUpiApps")
    private boolean showUpiApps;

    @Expose
    @SerializedName("showTestTransactionPopup")
    private boolean showTestTransactionPopup;

    @Expose
    @SerializedName("showWalletBanner")
    private boolean showWalletBanner;

    /**
     * Nothing here ties this text to showWalletBanner, so it may be set while that flag is false.
     */
    @Expose
    @SerializedName("walletBannerMsg")
    private String walletBannerMsg;

    /**
     * The initializer takes effect because Gson builds the object through the implicit no-argument
     * constructor, so 3 stays in place when "netBankingDisplayCount" is missing. Any value in the
     * JSON, including 0, replaces it. No bound is checked, so a negative count is kept as well.
     */
    @Expose
    @SerializedName("netBankingDisplayCount")
    private int netBankingDisplayCount=3;

    public int getNetBankingDisplayCount() {
        return netBankingDisplayCount;
    }

    public void setNetBankingDisplayCount(int netBankingDisplayCount) {
        this.netBankingDisplayCount = netBankingDisplayCount;
    }

    public ArrayList<PaymentMethod> getPreferredPaymentOptions() {
        return preferredPaymentOptions;
    }

    public void setPreferredPaymentOptions(ArrayList<PaymentMethod> preferredPaymentOptions) {
        this.preferredPaymentOptions = preferredPaymentOptions;
    }

    public ArrayList<PaymentMethod> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(ArrayList<PaymentMethod> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public boolean isAddNewUPI() {
        return addNewUPI;
    }

    public void setAddNewUPI(boolean addNewUPI) {
        this.addNewUPI = addNewUPI;
    }

    public CreditCardDetilsConfig getCreditCardDetails() {
        return creditCardDetails;
    }

    public void setCreditCardDetails(CreditCardDetilsConfig creditCardDetails) {
        this.creditCardDetails = creditCardDetails;
    }

    public CreditCardDetilsConfig getDebitCardDetails() {
        return debitCardDetails;
    }

    public void setDebitCardDetails(CreditCardDetilsConfig debitCardDetails) {
        this.debitCardDetails = debitCardDetails;
    }

    public NetBanking getNetBankingDetails() {
        return netBankingDetails;
    }

    public void setNetBankingDetails(NetBanking netBankingDetails) {
        this.netBankingDetails = netBankingDetails;
    }

    public boolean isShowUpiApps() {
        return showUpiApps;
    }

    public void setShowUpiApps(boolean showUpiApps) {
        this.showUpiApps = showUpiApps;
    }

    public boolean isShowTestTransactionPopup() {
        return showTestTransactionPopup;
    }

    public void setShowTestTransactionPopup(boolean showTestTransactionPopup) {
        this.showTestTransactionPopup = showTestTransactionPopup;
    }

    public boolean isShowWalletBanner() {
        return showWalletBanner;
    }

    public void setShowWalletBanner(boolean showWalletBanner) {
        this.showWalletBanner = showWalletBanner;
    }

    public String getWalletBannerMsg() {
        return walletBannerMsg;
    }

    public void setWalletBannerMsg(String walletBannerMsg) {
        this.walletBannerMsg = walletBannerMsg;
    }
}
