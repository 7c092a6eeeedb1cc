/*
 * Holds one consignee record that Gson reads from or writes to JSON: an identity, a name, a tax
 * number, a postal address split over several fields, and a contact number. Gson maps the JSON
 * keys given in @SerializedName straight onto the fields. The accessors serve only Java callers,
 * so their snake-style names have no effect on the JSON.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Consignee {

    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("name")
    @Expose
    String name;

    /**
     * Reading accepts either "gst_number" or "gst", and writing always emits "gst_number". If one
     * object carries both keys, the value read last is kept.
     */
    @SerializedName(value = "gst_number",alternate = {"gst"})
    @Expose
    String gstNumber;

    /**
     * The Java field name and the JSON key differ here. Changing the key string changes the wire
     * format, but renaming the field does not.
     */
    @SerializedName("address_line_1")
    @Expose
    String addressLine1;

    @SerializedName("address_line_2")
    @Expose
    String addressLine2;

    @SerializedName("city")
    @Expose
    String city;

    @SerializedName("state")
    @Expose
    String state;

    @SerializedName("pincode")
    @Expose
    String pincode;

    @SerializedName("contact_number")
    @Expose
    String contactNumber;


    public String getAddress_line_1() {
        return addressLine1;
    }

    public String getAddress_line_2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getContact_number() {
        return contactNumber;
    }

    public String getGst_number() {
        return gstNumber;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    public void setAddress_line_1(String address_line_1) {
        this.addressLine1 = address_line_1;
    }

    public void setAddress_line_2(String address_line_2) {
        this.addressLine2 = address_line_2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContact_number(String contact_number) {
        this.contactNumber = contact_number;
    }

    public void setGst_number(String gst_number) {
        this.gstNumber = gst_number;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
    }
}
