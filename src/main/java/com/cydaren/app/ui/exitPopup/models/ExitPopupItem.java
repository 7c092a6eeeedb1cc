/*
 * Describes one entry of the exit popup list as Gson reads it: each field is bound to a snake_case
 * JSON key by @SerializedName, and the class only stores and returns those strings without
 * checking them.
 */
package com.cydaren.app.ui.exitPopup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExitPopupItem {

    @SerializedName("item_key")
    @Expose
    private String itemKey;
    @SerializedName("image_key")
    @Expose
    private String imageKey;
    @SerializedName("item_display_name")
    @Expose
    private String itemDisplayName;
    @SerializedName("item_subtext")
    @Expose
    private String itemSubtext;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Kept as the raw string from the JSON; nothing here parses or validates it as a link.
     */
    @SerializedName("item_deeplink")
    @Expose
    private String itemDeeplink;

    public String getIcon() {
        return icon;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getItemDeeplink() {
        return itemDeeplink;
    }

    public String getItemDisplayName() {
        return itemDisplayName;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemSubtext() {
        return itemSubtext;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setItemDeeplink(String itemDeeplink) {
        this.itemDeeplink = itemDeeplink;
    }

    public void setItemDisplayName(String itemDisplayName) {
        this.itemDisplayName = itemDisplayName;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemSubtext(String itemSubtext) {
        this.itemSubtext = itemSubtext;
    }
}
