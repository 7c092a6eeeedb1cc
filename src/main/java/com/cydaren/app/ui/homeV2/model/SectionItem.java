/*
 * Describes one entry within a section's items list, filled by Gson from snake_case keys plus a
 * camelCase navigationType key. Three int fields act as flags and read as 0 when their key is
 * absent. The needSpace field has no annotations and defaults to false, so it holds state that
 * code sets after parsing, not data from the JSON.
 */
package com.cydaren.app.ui.homeV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionItem {

    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("image_key")
    private String imageKey;
    @Expose
    @SerializedName("item_deeplink")
    private String itemDeeplink;
    @Expose
    @SerializedName("item_display_name")
    private String itemDisplayName;
    @Expose
    @SerializedName("item_key")
    private String itemKey;
    @Expose
    @SerializedName("marketing_text")
    private String marketingText;
    /**
     * These three flags are ints, not booleans, and a missing key leaves each at 0.
     */
    @Expose
    @SerializedName("show_coming_soon_tag")
    private int showComingSoonTag;
    @Expose
    @SerializedName("show_item")
    private int showItem;
    @Expose
    @SerializedName("show_new_tag")
    private int showNewTag;

    /**
     * Package-private and read from a camelCase key, matching the field of the same name in
     * Section.
     */
    @SerializedName("navigationType")
    @Expose
    String navigationType;
    /**
     * Unannotated, so it stays false unless setNeedSPace is called.
     */
    boolean needSpace;

    /**
     * The accessor pair spells the name with a capital P, so callers must use isNeedSPace and
     * setNeedSPace even though the field is needSpace.
     */
    public boolean isNeedSPace() {
        return needSpace;
    }

    public void setNeedSPace(boolean needSPace) {
        this.needSpace = needSPace;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getItemDeeplink() {
        return itemDeeplink;
    }

    public void setItemDeeplink(String itemDeeplink) {
        this.itemDeeplink = itemDeeplink;
    }

    public String getItemDisplayName() {
        return itemDisplayName;
    }

    public void setItemDisplayName(String itemDisplayName) {
        this.itemDisplayName = itemDisplayName;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getMarketingText() {
        return marketingText;
    }

    public void setMarketingText(String marketingText) {
        this.marketingText = marketingText;
    }

    public String getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(String navigationType) {
        this.navigationType = navigationType;
    }

    public int getShowComingSoonTag() {
        return showComingSoonTag;
    }

    public void setShowComingSoonTag(int showComingSoonTag) {
        this.showComingSoonTag = showComingSoonTag;
    }

    public int getShowItem() {
        return showItem;
    }

    public void setShowItem(int showItem) {
        this.showItem = showItem;
    }

    public int getShowNewTag() {
        return showNewTag;
    }

    public void setShowNewTag(int showNewTag) {
        this.showNewTag = showNewTag;
    }
}
