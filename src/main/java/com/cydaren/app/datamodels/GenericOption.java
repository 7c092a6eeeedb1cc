/*
 * Models one selectable choice of a GenericInput: a key, display text, a selected flag and the
 * inputs that belong under it, which in turn hold their own options. The fields are plain state
 * filled by Gson or by the setters.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenericOption {
    @Expose
    @SerializedName("dependentInputs")
    private ArrayList<GenericInput> dependentInputs;

    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;

    @Expose
    @SerializedName("optionDisplayText")
    private String optionDisplayText;

    @Expose
    @SerializedName("optionKey")
    private String optionKey;

    /**
     * Builds an option from display text alone, leaving the key and dependent inputs null and the
     * selected flag false; for example, from("Yes") gives an option holding only that text.
     */
    public static GenericOption from(String txt){
        GenericOption genericOption = new GenericOption();
        genericOption.setOptionDisplayText(txt);
        return genericOption;
    }

    public ArrayList<GenericInput> getDependentInputs() {
        return dependentInputs;
    }

    public String getOptionDisplayText() {
        return optionDisplayText;
    }

    public String getOptionKey() {
        return optionKey;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDependentInputs(ArrayList<GenericInput> dependentInputs) {
        this.dependentInputs = dependentInputs;
    }

    public void setOptionDisplayText(String optionDisplayText) {
        this.optionDisplayText = optionDisplayText;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
