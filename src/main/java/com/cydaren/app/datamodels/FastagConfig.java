/*
 * Carries display settings and messages for a widget as Gson maps them from a JSON config object.
 * These are a show value, an intro video id, text for a null balance, main and sub text for the
 * widget, and messages for blacklisted and inactive states. Every field is a String with a plain
 * getter and setter and no default, so each stays null when its key is missing.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FastagConfig {
    /**
     * show is kept as a String rather than a boolean, so callers compare its text themselves; an
     * absent key leaves it null.
     */
    @SerializedName("show")
    @Expose

    private String show;
    @SerializedName("introVideoId")
    @Expose
    private String introVideoId;
    @SerializedName("balanceNullText")
    @Expose
    private String balanceNullText;
    @SerializedName("widgetMainText")
    @Expose
    private String widgetMainText;
    @SerializedName("widgetSubText")
    @Expose
    private String widgetSubText;

    @SerializedName("blacklistedMessage")
    @Expose
    private String blacklistedMessage;
    @SerializedName("inactiveMessage")
    @Expose
    private String inactiveMessage;

    public String getBalanceNullText() {
        return balanceNullText;
    }

    public String getBlacklistedMessage() {
        return blacklistedMessage;
    }

    public String getInactiveMessage() {
        return inactiveMessage;
    }

    public String getIntroVideoId() {
        return introVideoId;
    }

    public String getShow() {
        return show;
    }

    public String getWidgetMainText() {
        return widgetMainText;
    }

    public String getWidgetSubText() {
        return widgetSubText;
    }

    public void setBalanceNullText(String balanceNullText) {
        this.balanceNullText = balanceNullText;
    }

    public void setBlacklistedMessage(String blacklistedMessage) {
        this.blacklistedMessage = blacklistedMessage;
    }

    public void setInactiveMessage(String inactiveMessage) {
        this.inactiveMessage = inactiveMessage;
    }

    public void setIntroVideoId(String introVideoId) {
        this.introVideoId = introVideoId;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setWidgetMainText(String widgetMainText) {
        this.widgetMainText = widgetMainText;
    }

    public void setWidgetSubText(String widgetSubText) {
        this.widgetSubText = widgetSubText;
    }
}
