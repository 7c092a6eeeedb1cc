/*
 * Describes one dynamic form field delivered as JSON: its key and display label, input and field
 * types, placeholder, units, dropdown and keyboard hints, helper text, whether it is optional or
 * shown, and lists of validations and allowed values. Gson fills the fields by the keys in
 * @SerializedName. The getters and setters simply read and write those fields, so no value is
 * checked or derived here.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomField {

    @SerializedName("field_name")
    @Expose
    private String field_name;

    @SerializedName("field_display")
    @Expose
    private String field_display;

    @SerializedName("assistiveText")
    @Expose
    private String assistiveText;

    @SerializedName("input_type")
    @Expose
    private String input_type;

    @SerializedName("field_type")
    @Expose
    private String field_type;

    @SerializedName("placeholder")
    @Expose
    private String placeholder;

    @SerializedName("display_units")
    @Expose
    private String display_units;


    public String getAssistiveText() {
        return assistiveText;
    }

    @SerializedName("dropdown")
    @Expose
    private String dropdown;

    @SerializedName("keyboard")
    @Expose
    private String keyboard;


    /**
     * When their keys are absent from the JSON, optional and show stay false, because Gson leaves
     * primitive fields at their defaults if no key matches.
     */
    @SerializedName("optional")
    @Expose
    private boolean optional;

    public boolean isOptional() {
        return optional;
    }

    public boolean isShow() {
        return show;
    }

    @SerializedName("show")
    @Expose
    private boolean show;

    public String getDisplay_units() {
        return display_units;
    }

    public String getField_display() {
        return field_display;
    }

    public String getDropdown() {
        return dropdown;
    }

    public String getField_name() {
        return field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public String getInput_type() {
        return input_type;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<String> getValidations() {
        return validations;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    /**
     * Both lists are null, not empty, when their keys are missing. Callers of getValidations or
     * getValues must check for null before iterating.
     */
    @SerializedName("validations")
    @Expose
    private ArrayList<String> validations;

    @SerializedName("values")
    @Expose
    private ArrayList<String> values;

    public void setAssistiveText(String assistiveText) {
        this.assistiveText = assistiveText;
    }

    public void setDisplay_units(String display_units) {
        this.display_units = display_units;
    }

    public void setDropdown(String dropdown) {
        this.dropdown = dropdown;
    }

    public void setField_display(String field_display) {
        this.field_display = field_display;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public void setInput_type(String input_type) {
        this.input_type = input_type;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setValidations(ArrayList<String> validations) {
        this.validations = validations;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }
}
