/*
 * Carries credit-card and debit-card charge percentages and a marketing message as read by Gson.
 * It also holds a local flag, isDebitCard, which the JSON does not set.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCardDetilsConfig {

    /**
     * Primitive floats default to 0 when the key is absent, so a missing rate reads as 0 rather
     * than null.
     */
    @Expose
    @SerializedName("creditCardChargesActualPerc")
    private float creditCardChargesActualPerc;

    @Expose
    @SerializedName("debitCardChargesActualPerc")
    private float debitCardChargesActualPerc;

    @Expose
    @SerializedName("marketingMessage")
    private String marketingMessage;


    public float getCreditCardChargesActualPerc() {
        return creditCardChargesActualPerc;
    }

    public float getDebitCardChargesActualPerc() {
        return debitCardChargesActualPerc;
    }

    public String getMarketingMessage() {
        return marketingMessage;
    }

    public boolean isDebitCard() {
        return isDebitCard;
    }

    public void setCreditCardChargesActualPerc(float creditCardChargesActualPerc) {
        this.creditCardChargesActualPerc = creditCardChargesActualPerc;
    }

    public void setDebitCard(boolean debitCard) {
        isDebitCard = debitCard;
    }

    public void setDebitCardChargesActualPerc(float debitCardChargesActualPerc) {
        this.debitCardChargesActualPerc = debitCardChargesActualPerc;
    }

    public void setMarketingMessage(String marketingMessage) {
        this.marketingMessage = marketingMessage;
    }

    boolean isDebitCard = false;
}
