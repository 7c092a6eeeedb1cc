/*
 * Holds a company's profile as Gson-mapped strings: name, logo link, contact number, email, PAN
 * and GST numbers, address lines, state and pincode. Six of the eleven fields also accept a
 * camelCase or short alternate key, so the class can read payloads in either style. On write, Gson
 * uses each field's value name, such as name or contact_number.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Gson reads "name" or "companyName". If a payload carries both, Gson keeps the one it meets
     * last in the JSON.
     */
    @Expose
    @SerializedName(alternate = "companyName",value = "name")
    private String name;

    @Expose
    @SerializedName("logo_link")
    private String logo_link;

    @Expose
    @SerializedName(alternate = "contactNumber",value = "contact_number")
    private String contact_number;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName(alternate = "panNumber",value = "pan_number")
    private String pan_number;

    /**
     * Three keys are accepted: gst_number, gst and gstNumber. Gson builds the object with the
     * implicit no-arg constructor, so the "" initializer stays when none of those keys is present.
     * In that case getGst_number returns an empty string rather than null, unlike the other
     * fields.
     */
    @Expose
    @SerializedName(alternate = {"gst", "gstNumber"},value = "gst_number")
    private String gst_number="";

    @Expose
    @SerializedName(alternate = "addressLine1",value = "address_line_1")
    private String address_line_1;

    @Expose
    @SerializedName(alternate = "addressLine2",value = "address_line_2")
    private String address_line_2;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("pincode")
    private String pincode;

    public String getAddress_line_1() {
        return address_line_1;
    }

    public String getAddress_line_2() {
        return address_line_2;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getEmail() {
        return email;
    }

    public String getGst_number() {
        return gst_number;
    }

    public String getId() {
        return id;
    }

    public String getLogo_link() {
        return logo_link;
    }

    public String getName() {
        return name;
    }

    public String getPan_number() {
        return pan_number;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    public void setAddress_line_1(String address_line_1) {
        this.address_line_1 = address_line_1;
    }

    public void setAddress_line_2(String address_line_2) {
        this.address_line_2 = address_line_2;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGst_number(String gst_number) {
        this.gst_number = gst_number;
    }

    public void setId(String id) {
        this.id = id;

    }

    public void setLogo_link(String logo_link) {
        this.logo_link = logo_link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
    }
}
