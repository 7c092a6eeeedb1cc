/*
 * Carries three display strings, icon, text and sub_text, that Gson fills from JSON keys of the
 * same names; nothing checks their contents, and any key missing from the JSON leaves its field
 * null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupplierPayoutWithoutTrip {

    @Expose
    @SerializedName("icon")
    private String icon;

    /**
     * The JSON key is snake_case, and so are the field and its accessors, getSub_text and
     * setSub_text.
     */
    @Expose
    @SerializedName("sub_text")
    private String sub_text;

    @Expose
    @SerializedName("text")
    private String text;

    public String getIcon() {
        return icon;
    }

    public String getSub_text() {
        return sub_text;
    }

    public String getText() {
        return text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSub_text(String sub_text) {
        this.sub_text = sub_text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
