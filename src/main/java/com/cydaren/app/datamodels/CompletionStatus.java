/*
 * Tracks completion flags for named sections: basic details, consignor/consignee details,
 * insurance and signature, load details, plus an overall flag. All five are primitive booleans
 * read by Gson, so any key absent from the JSON reads as false. The class is Serializable, so it
 * can travel as a Java-serialized value.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompletionStatus implements Serializable {


    @Expose
    @SerializedName("basic_details")
    private boolean  basic_details;

    @Expose
    @SerializedName("consignor_consignee_details")
    private boolean  consignor_consignee_details;

    @Expose
    @SerializedName("insurance_signature_details_done")
    private boolean  insurance_signature_details_done;

    @Expose
    @SerializedName("load_details_done")
    private boolean  load_details_done;

    /**
     * overall_status is stored as sent and is not computed from the four section flags. It can be
     * true while a section flag is false, or the other way round.
     */
    @Expose
    @SerializedName("overall_status")
    private boolean  overall_status;

    public boolean isBasic_details() {
        return basic_details;
    }

    public boolean isConsignor_consignee_details() {
        return consignor_consignee_details;
    }

    public boolean isInsurance_signature_details_done() {
        return insurance_signature_details_done;
    }

    public boolean isLoad_details_done() {
        return load_details_done;
    }

    public boolean isOverall_status() {
        return overall_status;
    }

    public void setBasic_details(boolean basic_details) {
        this.basic_details = basic_details;
    }

    public void setConsignor_consignee_details(boolean consignor_consignee_details) {
        this.consignor_consignee_details = consignor_consignee_details;
    }

    public void setInsurance_signature_details_done(boolean insurance_signature_details_done) {
        this.insurance_signature_details_done = insurance_signature_details_done;
    }

    public void setLoad_details_done(boolean load_details_done) {
        this.load_details_done = load_details_done;
    }

    public void setOverall_status(boolean overall_status) {
        this.overall_status = overall_status;
    }
}
