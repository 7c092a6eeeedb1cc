/*
 * Carries the header, description, image location and call-to-action text of a nudge, which Gson
 * fills from JSON and the getters read back. Every field stays null until the JSON supplies its
 * key or a setter is called.
 */
package com.cydaren.app.ui.vahanInfo.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddTruckNudgeConfig {

    /**
     * Bound to the JSON key "header", so the Java name can change freely but the annotation value
     * must match the key sent.
     */
    @SerializedName("header")
    @Expose
    private String headerText;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("imageUrl")
    @Expose
    private String imagePath;

    @SerializedName("ctaText")
    @Expose
    private String ctaText;

    public AddTruckNudgeConfig() {
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getDescription() {
        return description;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
