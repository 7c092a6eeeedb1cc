/*
 * Describes a banner for Gson to fill: a number with its context text, a show flag, a message with
 * sub-lines, a call-to-action label, a deep link and an image URL. Each accessor reads or writes
 * one field with no checks, so any value missing from the JSON stays null, or false for the flag.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentBanner {
    @Expose
    @SerializedName("number")
    private String number;

    @Expose
    @SerializedName("numberContext")
    private String numberContext;

    /**
     * Defaults to false, so the flag is off when "showBanner" is missing.
     */
    @Expose
    @SerializedName("showBanner")
    private boolean showBanner;

    @Expose
    @SerializedName("messageText")
    private String messageText;

    /**
     * A list of separate strings rather than one text, and null when the key is absent.
     */
    @Expose
    @SerializedName("messageSubText")
    private ArrayList<String> messageSubText;

    @Expose
    @SerializedName("ctaText")
    private String ctaText;

    /**
     * The JSON key is "deepLinkUrl", while the field and its accessors use deepLink, so renaming
     * either side breaks the mapping.
     */
    @Expose
    @SerializedName("deepLinkUrl")
    private String deepLink;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * An explicit no-argument constructor, which Gson calls when it creates instances.
     */
    public PaymentBanner() {
    }
    public String getNumber() {
        return number;
    }

    public String getNumberContext() {
        return numberContext;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public String getMessageText() {
        return messageText;
    }

    public ArrayList<String> getMessageSubText() {
        return messageSubText;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberContext(String numberContext) {
        this.numberContext = numberContext;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageSubText(ArrayList<String> messageSubText) {
        this.messageSubText = messageSubText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
