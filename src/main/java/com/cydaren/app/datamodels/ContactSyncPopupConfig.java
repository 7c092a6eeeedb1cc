/*
 * Carries the three strings of a contact-sync popup: icon, main text and subtext. Gson reads them
 * from keys of the same names, and any key missing from the JSON leaves its field null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactSyncPopupConfig {
    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("subtext")
    private String subtext;

    @Expose
    @SerializedName("text")
    private String text;

    public String getIcon() {
        return icon;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getText() {
        return text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setText(String text) {
        this.text = text;
    }
}
