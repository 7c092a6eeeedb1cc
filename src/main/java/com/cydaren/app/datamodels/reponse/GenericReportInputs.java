/*
 * Pairs a report key and display text with a list of GenericInput entries, all read from JSON by
 * Gson. The accessors only store and return values.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.GenericInput;

import java.util.ArrayList;

public class GenericReportInputs {

    @SerializedName("reportKey")
    @Expose
    private String reportKey;

    /**
     * Gson builds each GenericInput element from the array. A missing key leaves null, and
     * getInputs returns this same list rather than a copy.
     */
    @SerializedName("inputs")
    @Expose
    private ArrayList<GenericInput> inputs;

    @SerializedName("displayText")
    @Expose
    private String displayText;

    public String getReportKey() {
        return reportKey;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public ArrayList<GenericInput> getInputs() {
        return inputs;
    }

    public void setInputs(ArrayList<GenericInput> inputs) {
        this.inputs = inputs;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
