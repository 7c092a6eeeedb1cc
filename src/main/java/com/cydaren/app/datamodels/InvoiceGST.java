/*
 * Holds the GST settings of an invoice as a Gson-mapped bean: one flag and six strings, each read
 * and written under the JSON key named in its annotation. The getters and setters pass values
 * through with no checks, so nulls and any text are stored unchanged.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceGST {

    /**
     * Primitive, so a JSON body without this key leaves it false.
     */
    @SerializedName("addGST")
    @Expose
    private boolean addGST;

    /**
     * Kept as text, so any value is stored as given, including one that is not a number; callers
     * must parse it themselves.
     */
    @SerializedName("gstPercentage")
    @Expose
    private String gstPercentage;

    @SerializedName("gstType")
    @Expose
    private String gstType;

    @SerializedName("hsnCode")
    @Expose
    private String hsnCode;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("stateOfSupply")
    @Expose
    private String stateOfSupply;

    @SerializedName("stateTIN")
    @Expose
    private String stateTIN;

    public String getGstPercentage() {
        return gstPercentage;
    }

    public String getGstType() {
        return gstType;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getState() {
        return state;
    }

    public String getStateOfSupply() {
        return stateOfSupply;
    }

    public String getStateTIN() {
        return stateTIN;
    }

    public boolean isAddGST() {
        return addGST;
    }

    public void setAddGST(boolean addGST) {
        this.addGST = addGST;
    }

    public void setGstPercentage(String gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public void setGstType(String gstType) {
        this.gstType = gstType;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateOfSupply(String stateOfSupply) {
        this.stateOfSupply = stateOfSupply;
    }

    public void setStateTIN(String stateTIN) {
        this.stateTIN = stateTIN;
    }
}
