/*
 * Carries an icon string and a sub-text string, read from JSON by Gson.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterEmptyStateConfig {

    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * The JSON key "sub-text" contains a hyphen, which a Java identifier cannot, so the annotation
     * maps it onto subText.
     */
    @SerializedName("sub-text")
    @Expose
    private String subText;


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }
}
