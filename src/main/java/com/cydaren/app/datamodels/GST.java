/*
 * A read-only Gson model: each field is filled from the snake_case JSON key named in its
 * SerializedName, and any key absent from the response leaves its field null. The getters keep the
 * same snake_case names, and there are no setters, so values come from parsing.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Business details looked up from a GST number.
 */
public class GST {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as text, so leading zeros or a prefix survive parsing unchanged.
     */
    @SerializedName("mobile_number")
    @Expose
    private String mobile_number;
    @SerializedName("address_line_1")
    @Expose
    private String address_line_1;
    @SerializedName("address_line_2")
    @Expose
    private String address_line_2;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Kept as text, just like the other fields; it is not checked as a number here.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("pan_number")
    @Expose
    private String pan_number;

    public String getName() {
        return name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getAddress_line_1() {
        return address_line_1;
    }

    public String getAddress_line_2() {
        return address_line_2;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPan_number() {
        return pan_number;
    }
}
