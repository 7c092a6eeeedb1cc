/*
 * Describes one form input as read from JSON: a key, a type string, display text, a current value
 * and its display form, an optional flag, a regex string, and a list of GenericOption choices with
 * the chosen one. Each GenericOption can carry its own list of dependent GenericInput objects, so
 * the two classes nest into a tree of inputs and choices of any depth. The class only stores and
 * returns values. Nothing here checks the regex or the type, or that selectedOption is one of the
 * options.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenericInput {
    @Expose
    @SerializedName("displayText")
    private String displayText;

    @Expose
    @SerializedName("inputKey")
    private String inputKey;

    @Expose
    @SerializedName("inputType")
    private String inputType;

    @Expose
    @SerializedName("inputValue")
    private String inputValue;

    @Expose
    @SerializedName("inputValueDispaly")
    private String inputValueDispaly;

    /**
     * A primitive, so a missing "isOptional" key leaves it false; its accessors are isOptional()
     * and setOptional().
     */
    @Expose
    @SerializedName("isOptional")
    private boolean isOptional;

    @Expose
    @SerializedName("options")
    private ArrayList<GenericOption> options;

    @Expose
    @SerializedName("regexValidation")
    private String regexValidation;

    /**
     * Gson builds this as a separate object from the entries in options, so an identity check
     * against that list will not match.
     */
    @Expose
    @SerializedName("selectedOption")
    private GenericOption selectedOption;

    public String getDisplayText() {
        return displayText;
    }

    public String getInputKey() {
        return inputKey;
    }

    public String getInputType() {
        return inputType;
    }

    public String getInputValue() {
        return inputValue;
    }

    public String getInputValueDispaly() {
        return inputValueDispaly;
    }

    public ArrayList<GenericOption> getOptions() {
        return options;
    }

    public String getRegexValidation() {
        return regexValidation;
    }

    public GenericOption getSelectedOption() {
        return selectedOption;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setInputKey(String inputKey) {
        this.inputKey = inputKey;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    public void setInputValueDispaly(String inputValueDispaly) {
        this.inputValueDispaly = inputValueDispaly;
    }

    public void setOptional(boolean optional) {
        isOptional = optional;
    }

    public void setOptions(ArrayList<GenericOption> options) {
        this.options = options;
    }

    public void setRegexValidation(String regexValidation) {
        this.regexValidation = regexValidation;
    }

    public void setSelectedOption(GenericOption selectedOption) {
        this.selectedOption = selectedOption;
    }

}
