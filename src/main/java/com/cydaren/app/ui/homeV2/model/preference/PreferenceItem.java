package com.cydaren.app.ui.homeV2.model.preference;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One home preference popup: its title and the options to choose from.
 */
public class PreferenceItem {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("options")
    @Expose
    private List<Option> options;

    public String getText() {
        return text;
    }

    public List<Option> getOptions() {
        return options;
    }
}
