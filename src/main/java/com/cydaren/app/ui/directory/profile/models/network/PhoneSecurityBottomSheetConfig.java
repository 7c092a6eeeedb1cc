/*
 * Carries a header, title, description, call-to-action text and image string for a bottom sheet,
 * decoded from JSON by Gson. Its getters and setters only read and write these fields.
 */
package com.cydaren.app.ui.directory.profile.models.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneSecurityBottomSheetConfig {

    /**
     * The JSON key ctaText fills the field ctaTitle, so getCtaTitle returns whatever the server
     * sends as ctaText.
     */
    @SerializedName("ctaText")
    @Expose
    private String ctaTitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;

    public String getCtaTitle() {
        return ctaTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getHeader() {
        return header;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setCtaTitle(String ctaTitle) {
        this.ctaTitle = ctaTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
