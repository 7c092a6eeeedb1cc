/*
 * Describes one home item as sent in JSON: labels and a text colour, an image key, a badge count,
 * new and coming-soon flags, backdrop details, navigation strings, a deeplink and an app version
 * range. It is the element type of the items lists in HomePageBanner and HomePageConfig. Fields
 * have package access and hold plain values; the class runs no logic of its own.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeBanner {


    @Expose
    @SerializedName("display_name")
    String display_name;

    @Expose
    @SerializedName("text_colour")
    String text_colour;

    /**
     * Type and key are free-form strings read as sent; no check limits their values.
     */
    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("item_name")
    String item_name;

    /**
     * A primitive int, so a missing "badge_count" leaves 0.
     */
    @Expose
    @SerializedName("badge_count")
    int badge_count;

    @Expose
    @SerializedName("image_key")
    String image_key;

    /**
     * Both flags default to false when their keys are missing; their getters are isIs_new() and
     * isComing_soon().
     */
    @Expose
    @SerializedName("is_new")
    boolean is_new;

    @Expose
    @SerializedName("coming_soon")
    boolean coming_soon;

    /**
     * Stays null unless the JSON sends "backdrop_details", whatever coming_soon holds.
     */
    @Expose
    @SerializedName("backdrop_details")
    ComingSoonInfo backdrop_details;

    @Expose
    @SerializedName("key")
    String key;

    @Expose
    @SerializedName("backgroundImage")
    String backgroundImage;

    /**
     * navigationType and navigationValue are kept as two free strings; nothing here ties a value
     * to a type or checks deeplink against them.
     */
    @Expose
    @SerializedName("navigationType")
    String navigationType;

    @Expose
    @SerializedName("navigationValue")
    String navigationValue;

    @Expose
    @SerializedName("icon")
    String icon;

    @Expose
    @SerializedName("deeplink")
    String deeplink;

    /**
     * Gson builds this class through its implicit no-argument constructor, which runs these
     * initializers. A banner whose JSON omits both keys keeps the range 0 to 10000, and one
     * sending only "minVersion": 250 ends with 250 to 10000.
     */
    @Expose
    @SerializedName("minVersion")
    int minVersion = 0;

    /**
     * Nothing here compares the two bounds; a JSON maxVersion below minVersion is stored as given.
     */
    @Expose
    @SerializedName("maxVersion")
    int maxVersion = 10000;

    public ComingSoonInfo getBackdrop_details() {
        return backdrop_details;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getBadge_count() {
        return badge_count;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage_key() {
        return image_key;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getKey() {
        return key;
    }

    public int getMaxVersion() {
        return maxVersion;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public String getNavigationType() {
        return navigationType;
    }

    public String getNavigationValue() {
        return navigationValue;
    }

    public String getText_colour() {
        return text_colour;
    }

    public String getType() {
        return type;
    }

    public boolean isComing_soon() {
        return coming_soon;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setBackdrop_details(ComingSoonInfo backdrop_details) {
        this.backdrop_details = backdrop_details;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBadge_count(int badge_count) {
        this.badge_count = badge_count;
    }

    public void setComing_soon(boolean coming_soon) {
        this.coming_soon = coming_soon;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage_key(String image_key) {
        this.image_key = image_key;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setNavigationType(String navigationType) {
        this.navigationType = navigationType;
    }

    public void setNavigationValue(String navigationValue) {
        this.navigationValue = navigationValue;
    }

    public void setText_colour(String text_colour) {
        this.text_colour = text_colour;
    }

    public void setType(String type) {
        this.type = type;
    }

}
