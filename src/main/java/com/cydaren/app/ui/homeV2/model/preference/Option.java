/*
 * Describes one selectable choice in the home-tab preference list. PreferenceOptionsAdapter first
 * tries imageKey as the name of a bundled drawable and falls back to loading displayIcon. It shows
 * marketingText only when that text is valid, and it passes key to its selection listener when the
 * row is tapped.
 */
package com.cydaren.app.ui.homeV2.model.preference;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option {

    @Expose
    @SerializedName("display_icon")
    private String displayIcon;
    @Expose
    @SerializedName("display_name")
    private String displayName;
    @Expose
    @SerializedName("image_key")
    private String imageKey;
    /**
     * This is the value that prefOptionSelected receives and that the dialog forwards to
     * setPreferredHomeTab.
     */
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("marketing_text")
    private String marketingText;

    public String getDisplayIcon() {
        return displayIcon;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMarketingText() {
        return marketingText;
    }

    public void setMarketingText(String marketingText) {
        this.marketingText = marketingText;
    }

}
