/*
 * Holds tax settings as Gson maps them: a show_gst value kept as a string, plus lists of GST type
 * names and GST percentages, the percentages also as strings. Getters return the stored lists
 * themselves, so any change a caller makes to a returned list shows up in this object.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GSTConfig {
    @SerializedName("show_gst")
    @Expose
    private String show_gst;
    @SerializedName("gst_types")
    @Expose
    private ArrayList<String> gst_types;
    @SerializedName("gst_percentages")
    @Expose
    private ArrayList<String> gst_percentages;

    public ArrayList<String> getGst_percentages() {
        return gst_percentages;
    }

    public void setGst_percentages(ArrayList<String> gst_percentages) {
        this.gst_percentages = gst_percentages;
    }

    public ArrayList<String> getGst_types() {
        return gst_types;
    }

    public void setGst_types(ArrayList<String> gst_types) {
        this.gst_types = gst_types;
    }

    public String getShow_gst() {
        return show_gst;
    }

    public void setShow_gst(String show_gst) {
        this.show_gst = show_gst;
    }


}
