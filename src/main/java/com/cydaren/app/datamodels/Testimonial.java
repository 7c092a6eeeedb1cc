/*
 * Holds one testimonial entry that Gson reads from JSON: a message, the user name, an image URL
 * and two colour codes, each kept as the raw string sent. The getters and setters only store and
 * return values, so any key the JSON omits stays null. Callers must interpret the colour strings
 * themselves.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Testimonial {

    /**
     * Stored as text and never parsed here, so a malformed colour value passes through unchanged
     * until a caller tries to use it.
     */
    @Expose
    @SerializedName("colourCode")
    private String colourCode;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * A second colour string, separate from colourCode; setting one never changes the other.
     */
    @Expose
    @SerializedName("logoColourCode")
    private String logoColourCode;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("userName")
    private String userName;

    public String getColourCode() {
        return colourCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLogoColourCode() {
        return logoColourCode;
    }

    public String getMessage() {
        return message;
    }

    public String getUserName() {
        return userName;
    }

    public void setColourCode(String colourCode) {
        this.colourCode = colourCode;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLogoColourCode(String logoColourCode) {
        this.logoColourCode = logoColourCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
