/*
 * Models one LR record as Gson maps it from snake_case JSON, nesting the company, consignor,
 * consignee, load, waybill, insurance and completion-status objects beside plain strings and two
 * flags. Getters and setters pass fields through untouched, except getLr_date, which parses the
 * stored date text and returns it multiplied by 1000 as a string, or null when the text is blank.
 * Nested objects are null whenever their key is missing, so callers must check them before reading
 * deeper.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

public class LR {

    @SerializedName("completion_status")
    @Expose
    private CompletionStatus completion_status;

    @SerializedName("lr_date")
    @Expose
    private String lr_date;

    @SerializedName("trip_id")
    @Expose
    private String trip_id;

    @SerializedName("lr_number")
    @Expose
    private String lr_number;

    @SerializedName("sample_consignor_pdf")
    @Expose
    private String sample_consignor_pdf;

    /**
     * Typed as Consignee, the same class as the consignee field, so both parties share one shape.
     */
    @SerializedName("consignor")
    @Expose
    private Consignee consignor;

    @SerializedName("company_details")
    @Expose
    private Company company_details;

    @SerializedName("load_details")
    @Expose
    private LoadDetails load_details;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("terms_and_conditions")
    @Expose
    private String terms_and_conditions;

    /**
     * Primitive flag: an absent key leaves it false, and it is independent of whether watermark
     * holds any text.
     */
    @SerializedName("use_watermark")
    @Expose
    private boolean use_watermark;

    @SerializedName("waybill_details")
    @Expose
    private WaybillDetails waybill_details;

    @SerializedName("signature_link")
    @Expose
    private String signature_link;

    @SerializedName("sample_consignee_pdf")
    @Expose
    private String sample_consignee_pdf;

    /**
     * Defaults to false when absent and is not tied to signature_link, which may be set or null
     * either way.
     */
    @SerializedName("include_signature")
    @Expose
    private boolean include_signature;

    @SerializedName("consignee")
    @Expose
    private Consignee consignee;

    @SerializedName("watermark")
    @Expose
    private String watermark;

    /**
     * Held as received, separately from lr_number; nothing here derives one from the other.
     */
    @SerializedName("next_lr_number")
    @Expose
    private String next_lr_number;

    @SerializedName("insurance_details")
    @Expose
    private Insurance insurance_details;

    /**
     * Returns the nested Company as stored, which is null if company_details was missing from the
     * JSON.
     */
    public Company getCompany_details() {
        return company_details;
    }

    public CompletionStatus getCompletion_status() {
        return completion_status;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public Consignee getConsignor() {
        return consignor;
    }

    public String getId() {
        return id;
    }

    public Insurance getInsurance_details() {
        return insurance_details;
    }

    public LoadDetails getLoad_details() {
        return load_details;
    }

    /**
     * Blank or null lr_date yields null. Otherwise Utils.convertStingToLong parses it and the
     * result is scaled by 1000, so a parsed value of 1600000000 returns "1600000000000". Gson
     * serialization reads the field rather than this getter, so JSON output keeps the unscaled
     * text.
     */
    public String getLr_date() {
        if(lr_date!=null && lr_date.trim().length()>0) {
            return Utils.convertStingToLong(lr_date) * 1000 + "";
        }
        return null;
    }

    public String getLr_number() {
        return lr_number;
    }

    public String getNext_lr_number() {
        return next_lr_number;
    }

    public String getSample_consignee_pdf() {
        return sample_consignee_pdf;
    }

    public String getSample_consignor_pdf() {
        return sample_consignor_pdf;
    }

    public String getSignature_link() {
        return signature_link;
    }

    public String getTerms_and_conditions() {
        return terms_and_conditions;
    }

    public String getTrip_id() {
        return trip_id;
    }

    public String getWatermark() {
        return watermark;
    }

    public WaybillDetails getWaybill_details() {
        return waybill_details;
    }

    public boolean isInclude_signature() {
        return include_signature;
    }

    public boolean isUse_watermark() {
        return use_watermark;
    }

    public void setCompany_details(Company company_details) {
        this.company_details = company_details;
    }

    public void setCompletion_status(CompletionStatus completion_status) {
        this.completion_status = completion_status;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    /**
     * Accepts any Consignee, including null; no link to the consignee field is kept.
     */
    public void setConsignor(Consignee consignor) {
        this.consignor = consignor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInclude_signature(boolean include_signature) {
        this.include_signature = include_signature;
    }

    public void setInsurance_details(Insurance insurance_details) {
        this.insurance_details = insurance_details;
    }

    public void setLoad_details(LoadDetails load_details) {
        this.load_details = load_details;
    }

    /**
     * Takes the raw date text. getLr_date, not this setter, applies the scaling, so a value set
     * here reads back differently.
     */
    public void setLr_date(String lr_date) {
        this.lr_date = lr_date;
    }

    public void setLr_number(String lr_number) {
        this.lr_number = lr_number;
    }

    public void setNext_lr_number(String next_lr_number) {
        this.next_lr_number = next_lr_number;
    }

    public void setSample_consignee_pdf(String sample_consignee_pdf) {
        this.sample_consignee_pdf = sample_consignee_pdf;
    }

    public void setSample_consignor_pdf(String sample_consignor_pdf) {
        this.sample_consignor_pdf = sample_consignor_pdf;
    }

    public void setSignature_link(String signature_link) {
        this.signature_link = signature_link;
    }

    public void setTerms_and_conditions(String terms_and_conditions) {
        this.terms_and_conditions = terms_and_conditions;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void setUse_watermark(boolean use_watermark) {
        this.use_watermark = use_watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setWaybill_details(WaybillDetails waybill_details) {
        this.waybill_details = waybill_details;
    }
}
