/*
 * Holds one contact's number, first name and last name as strings that Gson reads from
 * contact_number, contact_first_name and contact_last_name.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhatsAppContact {
    @Expose
    @SerializedName("contact_number")
    private  String contact_number;

    /**
     * First and last names are separate fields with no combined accessor, so callers join them and
     * must handle either one being null when its key is missing.
     */
    @Expose
    @SerializedName("contact_first_name")
    private  String contact_first_name;

    @Expose
    @SerializedName("contact_last_name")
    private String contact_last_name;

    public String getContact_first_name() {
        return contact_first_name;
    }

    public String getContact_last_name() {
        return contact_last_name;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_first_name(String contact_first_name) {
        this.contact_first_name = contact_first_name;
    }

    public void setContact_last_name(String contact_last_name) {
        this.contact_last_name = contact_last_name;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }
}
