/*
 * Holds the content and styling of a banner as parsed by Gson: its text, a visibility value,
 * border and gradient colours, an icon and a deep link. Every field is a String mapped from a
 * snake_case JSON key, and the accessors only read or write those fields.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

    @Expose
    @SerializedName("text")
    String text;

    /**
     * Kept as a String rather than a boolean, so whatever text the JSON carries is stored as is
     * and callers must interpret it.
     */
    @Expose
    @SerializedName("show_banner")
    String showBanner;

    @Expose
    @SerializedName("border_color")
    String borderColor;

    @Expose
    @SerializedName("gradient_start_color")
    String gradientStartColor;

    @Expose
    @SerializedName("gradient_end_color")
    String gradientEndColor;

    @Expose
    @SerializedName("icon")
    String icon;

    @Expose
    @SerializedName("deep_link")
    String deepLink;

    /**
     * Accessor names follow the JSON keys (getBorder_color, setShow_banner) while the fields use
     * camelCase.
     */
    public String getBorder_color() {
        return borderColor;
    }

    public String getDeep_link() {
        return deepLink;
    }

    public String getGradient_end_color() {
        return gradientEndColor;
    }

    public String getGradient_start_color() {
        return gradientStartColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getShow_banner() {
        return showBanner;
    }

    public String getText() {
        return text;
    }


    public void setBorder_color(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setDeep_link(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setGradient_end_color(String gradientEndColor) {
        this.gradientEndColor = gradientEndColor;
    }

    public void setGradient_start_color(String gradientStartColor) {
        this.gradientStartColor = gradientStartColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setShow_banner(String showBanner) {
        this.showBanner = showBanner;
    }

    public void setText(String text) {
        this.text = text;
    }
}
