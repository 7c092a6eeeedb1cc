/*
 * Holds one bottom-tab entry of the home-page configuration, which Gson fills from JSON by mapping
 * each snake_case key onto a field through @SerializedName. A tab carries display text and icon
 * references, a list of Fab call-to-action entries, a list of Section entries and an integer
 * visibility flag. All seven fields carry @Expose, so a Gson set to read only exposed fields still
 * fills every one of them.
 */
package com.cydaren.app.ui.homeV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BottomTabItem {

    @Expose
    @SerializedName("bottom_tab_display_name")
    private String bottomTabDisplayName;
    @Expose
    @SerializedName("bottom_tab_key")
    private String bottomTabKey;
    @Expose
    @SerializedName("display_icon")
    private String displayIcon;
    @Expose
    @SerializedName("image_key")
    private String imageKey;
    /**
     * Starts as null and stays null when the JSON has no primary_cta key, so readers must check
     * for null before iterating.
     */
    @Expose
    @SerializedName("primary_cta")
    private List<Fab> primaryCta = null;
    /**
     * Also null when sections is absent from the JSON.
     */
    @Expose
    @SerializedName("sections")
    private List<Section> sections = null;
    /**
     * A plain int, so a missing show_tab key leaves it at 0, which looks the same as an explicit
     * 0.
     */
    @Expose
    @SerializedName("show_tab")
    private int showTab;

    public String getBottomTabDisplayName() {
        return bottomTabDisplayName;
    }

    public void setBottomTabDisplayName(String bottomTabDisplayName) {
        this.bottomTabDisplayName = bottomTabDisplayName;
    }

    public String getBottomTabKey() {
        return bottomTabKey;
    }

    public void setBottomTabKey(String bottomTabKey) {
        this.bottomTabKey = bottomTabKey;
    }

    public String getDisplayIcon() {
        return displayIcon;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public List<Fab> getPrimaryCta() {
        return primaryCta;
    }

    public void setPrimaryCta(List<Fab> primaryCta) {
        this.primaryCta = primaryCta;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public int getShowTab() {
        return showTab;
    }

    public void setShowTab(int showTab) {
        this.showTab = showTab;
    }

}
