/*
 * Holds remote settings for online payments as parsed by Gson: four PaymentRequest blocks, display
 * strings and numeric limits. The numeric fields have initializers that act as fallbacks. Gson
 * builds the object through the implicit no-argument constructor, so those initializers run, and
 * then it overwrites only the fields whose keys appear in the JSON.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlinePaymentsConfig {

    /**
     * Each of the four PaymentRequest fields is null when its key is missing, so callers must
     * null-check before reading into them.
     */
    @Expose
    @SerializedName("driverPayout")
    private PaymentRequest driverPayout;

    @Expose
    @SerializedName("howUpiWorks")
    private String howUpiWorks;

    /**
     * Starts at 50,000 and stays there when the key is missing. Because the field is primitive,
     * Gson also skips an explicit JSON null and keeps 50,000. The JSON key begins with a capital
     * K.
     */
    @Expose
    @SerializedName("KycUserTransactionLimit")
    private long KycUserTransactionLimit = 50_000;

    @Expose
    @SerializedName("partyPaymentRequest")
    private PaymentRequest partyPaymentRequest;

    /**
     * Falls back to 0 when absent; the unit is decided by the code that reads it.
     */
    @Expose
    @SerializedName("polling_time_gap")
    private int polling_time_gap = 0;

    @Expose
    @SerializedName("shopPayout")
    private PaymentRequest shopPayout;

    /**
     * showRewards and showWidget are Strings, not booleans, so their meaning rests on how callers
     * compare the text; both are null when absent.
     */
    @Expose
    @SerializedName("showRewards")
    private String showRewards;

    @Expose
    @SerializedName("showWidget")
    private String showWidget;

    @Expose
    @SerializedName("supplierPayout")
    private PaymentRequest supplierPayout;

    /**
     * The default of 10,000 is a fifth of the two 50,000 defaults for the KYC and whitelisted
     * limits. It applies whenever the payload sends no value of its own.
     */
    @Expose
    @SerializedName("transactionLimit")
    private long transactionLimit = 10_000;

    @Expose
    @SerializedName("whiteListedUserTransactionLimit")
    private long whiteListedUserTransactionLimit = 50_000;

    /**
     * Both widget texts have no default and stay null unless the payload provides them.
     */
    @Expose
    @SerializedName("widgetSubText")
    private String widgetSubText;

    @Expose
    @SerializedName("widgetTitleText")
    private String widgetTitleText;

    public PaymentRequest getDriverPayout() {
        return driverPayout;
    }

    public String getHowUpiWorks() {
        return howUpiWorks;
    }

    public long getKycUserTransactionLimit() {
        return KycUserTransactionLimit;
    }

    public PaymentRequest getPartyPaymentRequest() {
        return partyPaymentRequest;
    }

    public int getPolling_time_gap() {
        return polling_time_gap;
    }

    public PaymentRequest getShopPayout() {
        return shopPayout;
    }

    public String getShowRewards() {
        return showRewards;
    }

    public String getShowWidget() {
        return showWidget;
    }

    public PaymentRequest getSupplierPayout() {
        return supplierPayout;
    }

    public long getTransactionLimit() {
        return transactionLimit;
    }

    public long getWhiteListedUserTransactionLimit() {
        return whiteListedUserTransactionLimit;
    }

    public String getWidgetSubText() {
        return widgetSubText;
    }

    public String getWidgetTitleText() {
        return widgetTitleText;
    }

    public void setDriverPayout(PaymentRequest driverPayout) {
        this.driverPayout = driverPayout;
    }

    public void setHowUpiWorks(String howUpiWorks) {
        this.howUpiWorks = howUpiWorks;
    }

    /**
     * Setters replace the fallback value outright; no range or ordering against the other limits
     * is checked here.
     */
    public void setKycUserTransactionLimit(long KycUserTransactionLimit) {
        this.KycUserTransactionLimit = KycUserTransactionLimit;
    }

    public void setPartyPaymentRequest(PaymentRequest partyPaymentRequest) {
        this.partyPaymentRequest = partyPaymentRequest;
    }

    public void setPolling_time_gap(int polling_time_gap) {
        this.polling_time_gap = polling_time_gap;
    }

    public void setShopPayout(PaymentRequest shopPayout) {
        this.shopPayout = shopPayout;
    }

    public void setShowRewards(String showRewards) {
        this.showRewards = showRewards;
    }

    public void setShowWidget(String showWidget) {
        this.showWidget = showWidget;
    }

    public void setSupplierPayout(PaymentRequest supplierPayout) {
        this.supplierPayout = supplierPayout;
    }

    public void setTransactionLimit(long transactionLimit) {
        this.transactionLimit = transactionLimit;
    }

    public void setWhiteListedUserTransactionLimit(long whiteListedUserTransactionLimit) {
        this.whiteListedUserTransactionLimit = whiteListedUserTransactionLimit;
    }

    public void setWidgetSubText(String widgetSubText) {
        this.widgetSubText = widgetSubText;
    }

    public void setWidgetTitleText(String widgetTitleText) {
        this.widgetTitleText = widgetTitleText;
    }
}
