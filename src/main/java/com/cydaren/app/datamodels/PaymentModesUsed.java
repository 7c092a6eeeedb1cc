/*
 * Records one payment mode used in a transaction: the app code and name, its logo URL, the mode,
 * the amount and the charge details, all kept as Strings.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModesUsed {

    /**
     * Each SerializedName here gives a snake_case name plus a camelCase alternate, so when reading
     * Gson accepts either key and when writing it emits only the snake_case name. For example both
     * payment_app_code and paymentAppCode fill this field; if a payload holds both, the one Gson
     * reads last wins.
     */
    @Expose
    @SerializedName(value = "payment_app_code",alternate = "paymentAppCode")
    private String paymentAppCode ;

    @Expose
    @SerializedName(value = "payment_app_name",alternate = "paymentAppName")
    private String paymentAppName ;

    @Expose
    @SerializedName(value = "payment_logo_url",alternate = "paymentLogoUrl")
    private String paymentLogoUrl ;

    @Expose
    @SerializedName(value = "payment_mode",alternate = "paymentMode")
    private String paymentMode ;

    /**
     * An amount kept as text, so a value like 150.00 keeps its formatting and is never parsed
     * here.
     */
    @Expose
    @SerializedName(value = "transaction_amount",alternate = "transactionAmount")
    private String transactionAmount ;

    @Expose
    @SerializedName(value = "txn_charge_details",alternate = "txnChargeDetails")
    private String txnChargeDetails ;

    public String getPaymentAppCode() {
        return paymentAppCode;
    }

    public String getPaymentAppName() {
        return paymentAppName;
    }

    public String getPaymentLogoUrl() {
        return paymentLogoUrl;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTxnChargeDetails() {
        return txnChargeDetails;
    }

    public void setPaymentAppCode(String paymentAppCode) {
        this.paymentAppCode = paymentAppCode;
    }

    public void setPaymentAppName(String paymentAppName) {
        this.paymentAppName = paymentAppName;
    }

    public void setPaymentLogoUrl(String paymentLogoUrl) {
        this.paymentLogoUrl = paymentLogoUrl;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTxnChargeDetails(String txnChargeDetails) {
        this.txnChargeDetails = txnChargeDetails;
    }
}
