/*
 * Holds two PreferenceItem configurations read from the JSON keys "new" and "reactivated". The
 * first field gets a different Java name because new is a reserved word. Either one is null when
 * its key is missing from the JSON.
 */
package com.cydaren.app.ui.homeV2.model.preference;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomePreferencePopupConfig {

    @Expose
    @SerializedName("new")
    private PreferenceItem newPreference;

    @Expose
    @SerializedName("reactivated")
    private PreferenceItem reactivatedPreference;

    public PreferenceItem getNewPreference() {
        return newPreference;
    }

    public PreferenceItem getReactivatedPreference() {
        return reactivatedPreference;
    }

    public void setNewPreference(PreferenceItem newPreference) {
        this.newPreference = newPreference;
    }

    public void setReactivatedPreference(PreferenceItem reactivatedPreference) {
        this.reactivatedPreference = reactivatedPreference;
    }
}
