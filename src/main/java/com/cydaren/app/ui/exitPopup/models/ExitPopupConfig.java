/*
 * Holds the exit popup's configuration as Gson maps it from JSON: a heading, a backdrop title and
 * the list of items to show, each read back through plain getters and setters.
 */
package com.cydaren.app.ui.exitPopup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <br>
 * Used to provide configuration is order
 * to show exit popup
 */
public class ExitPopupConfig {

    /**
     * Stays null when the JSON has no "items" key, so callers of getItems must handle null as well
     * as an empty list.
     */
    @SerializedName("items")
    @Expose
    private List<ExitPopupItem> items = null;

    @SerializedName("heading")
    @Expose
    private String heading;

    @SerializedName("backdrop_title")
    @Expose
    private String backdropTitle;

    public String getBackdropTitle() {
        return backdropTitle;
    }

    public String getHeading() {
        return heading;
    }

    public List<ExitPopupItem> getItems() {
        return items;
    }

    public void setBackdropTitle(String backdropTitle) {
        this.backdropTitle = backdropTitle;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setItems(List<ExitPopupItem> items) {
        this.items = items;
    }
}
