/*
 * Carries wallet settings and text sent by the server: a joining cashback amount, an intro title
 * and message, a success message and two help links. All of them are strings that Gson fills and
 * plain accessors return.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletConfig {
    /**
     * Package-private, like every field in this class, so same-package code can reach it without
     * the getter; the amount stays a String for the caller to format.
     */
    @Expose
    @SerializedName("joiningCashbackAmount")
    String joiningCashbackAmount;

    @Expose
    @SerializedName("introTitle")
    String introTitle;

    @Expose
    @SerializedName("introMessage")
    String introMessage;

    @Expose
    @SerializedName("successMessage")
    String successMessage;

    /**
     * Both link fields hold whatever string the response carries, or null if the key is missing.
     */
    @Expose
    @SerializedName("helpLink")
    String helpLink;

    @Expose
    @SerializedName("howToMakePaymentHelpLink")
    String howToMakePaymentHelpLink;

    public String getHelpLink() {
        return helpLink;
    }

    public String getHowToMakePaymentHelpLink() {
        return howToMakePaymentHelpLink;
    }

    public String getIntroMessage() {
        return introMessage;
    }

    public String getIntroTitle() {
        return introTitle;
    }

    public String getJoiningCashbackAmount() {
        return joiningCashbackAmount;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }

    public void setHowToMakePaymentHelpLink(String howToMakePaymentHelpLink) {
        this.howToMakePaymentHelpLink = howToMakePaymentHelpLink;
    }

    public void setIntroMessage(String introMessage) {
        this.introMessage = introMessage;
    }

    public void setIntroTitle(String introTitle) {
        this.introTitle = introTitle;
    }

    public void setJoiningCashbackAmount(String joiningCashbackAmount) {
        this.joiningCashbackAmount = joiningCashbackAmount;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
