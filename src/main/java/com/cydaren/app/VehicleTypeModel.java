/*
 * Holds one vehicle type as Gson reads it from JSON, with each field taking the key named in its
 * SerializedName. There are no setters, so values come only from deserialization. A key missing
 * from the JSON leaves its field null, or false for hide_add_more_details_button.
 */
package com.cydaren.app;

import com.cydaren.app.datamodels.CustomField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A vehicle type offered when adding a truck, with the extra fields that type asks for.
 */
public class VehicleTypeModel {

    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("icon_url")
    @Expose
    private String icon_url;
    /**
     * Null, not an empty list, when the JSON has no custom_fields key.
     */
    @SerializedName("custom_fields")
    @Expose
    private ArrayList<CustomField> custom_fields;
    @SerializedName("hide_add_more_details_button")
    @Expose
    private boolean hide_add_more_details_button;

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public boolean isHide_add_more_details_button() {
        return hide_add_more_details_button;
    }
}
