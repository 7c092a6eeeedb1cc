/*
 * Holds a list of ProModel items and a show_in_profile flag from JSON; a missing flag reads as
 * false, and a missing items key leaves null rather than an empty list.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProConfig {

    @SerializedName("items")
    @Expose
    private ArrayList<ProModel> items;

    @SerializedName("show_in_profile")
    @Expose
    private boolean show_in_profile ;

    public ArrayList<ProModel> getItems() {
        return items;
    }

    public boolean isShow_in_profile() {
        return show_in_profile;
    }

    public void setItems(ArrayList<ProModel> items) {
        this.items = items;
    }

    public void setShow_in_profile(boolean show_in_profile) {
        this.show_in_profile = show_in_profile;
    }
}
