/*
 * Holds a record of id, name, display text and value, bound through Gson to snake_case JSON keys,
 * with plain getters and setters and no validation.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can also go through Java object serialization; every field
 * is a String, which is itself serializable.
 */
public class VehicleAttribute implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("field_value")
    private String field_value;

    @Expose
    @SerializedName("field_name")
    private String field_name;

    @Expose
    @SerializedName("field_display")
    private String field_display;

    public String getField_display() {
        return field_display;
    }

    public String getField_name() {
        return field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public String getId() {
        return id;
    }

    public void setField_display(String field_display) {
        this.field_display = field_display;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public void setId(String id) {
        this.id = id;
    }
}
