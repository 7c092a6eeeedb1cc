/*
 * Holds one vehicle record, with Gson mapping snake_case JSON keys onto camelCase fields, plus a
 * challan list and a dialog flag. Nearly every value is kept as the string the JSON sent,
 * including dates, capacities and weights, so nothing here parses, converts or validates it. The
 * only non-string types are the long id, the two booleans and the challan list. Accessors are
 * plain field reads and writes, and two getter-setter pairs share the commercial flag.
 */
package com.cydaren.app.ui.vahanInfo.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VahanInfoDTO {

    /**
     * Primitive long, so an absent "id" key leaves 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * Each annotation value is the exact JSON key. Renaming a field is harmless, but editing a key
     * string leaves that field null, because Gson skips keys it cannot match.
     */
    @SerializedName("chasi_no")
    @Expose
    private String chasiNo;
    @SerializedName("client")
    @Expose
    private String client;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("eng_no")
    @Expose
    private String engNo;
    /**
     * The accessors are spelled getfName and setfName, with a lowercase f to match this field;
     * code calling getFName will not find them.
     */
    @SerializedName("f_name")
    @Expose
    private String fName;
    @SerializedName("financer")
    @Expose
    private String financer;
    @SerializedName("body_type_desc")
    @Expose
    private String bodyTypeDesc;
    /**
     * Capacity values such as this are typed String, and Gson's string adapter also accepts a JSON
     * number here and stores its text, so 1500 arrives as "1500".
     */
    @SerializedName("cubic_cap")
    @Expose
    private String cubicCap;
    /**
     * Validity dates like this stay as unparsed strings, so any comparison or sorting on them is
     * textual unless callers parse them first.
     */
    @SerializedName("fit_upto")
    @Expose
    private String fitUpto;
    @SerializedName("fuel_desc")
    @Expose
    private String fuelDesc;
    /**
     * The "gross_vehicle_weight" and "gvw" keys fill two separate weight fields that are read
     * independently. Nothing here keeps them in step, so either may be null while the other is
     * set.
     */
    @SerializedName("gross_vehicle_weight")
    @Expose
    private String grossVehicleWeight;
    @SerializedName("gvw")
    @Expose
    private String gvw;
    @SerializedName("insurance_comp")
    @Expose
    private String insuranceComp;
    @SerializedName("insurance_policy_no")
    @Expose
    private String insurancePolicyNo;
    @SerializedName("insurance_upto")
    @Expose
    private String insuranceUpto;
    @SerializedName("maker_desc")
    @Expose
    private String makerDesc;
    @SerializedName("maker_model")
    @Expose
    private String makerModel;
    /**
     * Manufacture month and year arrive as a single string and are stored without being split.
     */
    @SerializedName("manu_month_yr")
    @Expose
    private String manuMonthYr;
    @SerializedName("noc_details")
    @Expose
    private String nocDetails;
    @SerializedName("np_issued_by")
    @Expose
    private String npIssuedBy;
    @SerializedName("np_no")
    @Expose
    private String npNo;
    @SerializedName("np_upto")
    @Expose
    private String npUpto;
    @SerializedName("norms_desc")
    @Expose
    private String normsDesc;
    /**
     * Owner and address fields are plain strings; no trimming or normalisation is applied.
     */
    @SerializedName("owner_name")
    @Expose
    private String ownerName;
    @SerializedName("owner_sr")
    @Expose
    private String ownerSr;
    @SerializedName("permanent_address")
    @Expose
    private String permanentAddress;
    @SerializedName("permit_issue_dt")
    @Expose
    private String permitIssueDt;
    /**
     * The permit number, type, issue date and validity range are five independent strings. The
     * class enforces no link between them, such as valid-from coming before valid-upto.
     */
    @SerializedName("permit_no")
    @Expose
    private String permitNo;
    @SerializedName("permit_type")
    @Expose
    private String permitType;
    @SerializedName("permit_valid_from")
    @Expose
    private String permitValidFrom;
    @SerializedName("permit_valid_upto")
    @Expose
    private String permitValidUpto;
    @SerializedName("present_address")
    @Expose
    private String presentAddress;
    @SerializedName("pucc_no")
    @Expose
    private String puccNo;
    @SerializedName("pucc_upto")
    @Expose
    private String puccUpto;
    @SerializedName("registered_at")
    @Expose
    private String registeredAt;
    @SerializedName("regn_dt")
    @Expose
    private String regnDt;
    @SerializedName("regn_no")
    @Expose
    private String regnNo;
    @SerializedName("seat_cap")
    @Expose
    private String seatCap;
    @SerializedName("sleeper_cap")
    @Expose
    private String sleeperCap;
    @SerializedName("tax_upto")
    @Expose
    private String taxUpto;
    @SerializedName("unld_wt")
    @Expose
    private String unldWt;
    /**
     * The category code is kept exactly as sent; no set of allowed values is checked here.
     */
    @SerializedName("vch_catg")
    @Expose
    private String vchCatg;

    /**
     * The non-use period is two independent strings; nothing checks that both are present or that
     * the start precedes the end.
     */
    @SerializedName("non_use_from")
    @Expose
    private String nonUseFrom;
    @SerializedName("non_use_to")
    @Expose
    private String nonUseTo;
    @SerializedName("broker")
    @Expose
    private String broker;

    /**
     * Primitive boolean defaulting to false, so a missing or null "is_commercial" key reads as not
     * commercial. Both isCommercial/isIsCommercial and setCommercial/setIsCommercial read and
     * write this one field.
     */
    @SerializedName("is_commercial")
    @Expose
    private boolean isCommercial;

    @SerializedName("blacklist_status")
    @Expose
    private String blacklistStatus;
    /**
     * The cylinder count stays a string, so a numeric JSON value arrives as its text, and any
     * arithmetic needs the caller to parse it.
     */
    @SerializedName("no_cyl")
    @Expose
    private String noCyl;
    /**
     * Stored as text, which keeps any leading zeros or plus sign that a numeric type would drop.
     */
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("non_use_status")
    @Expose
    private String nonUseStatus;
    /**
     * Starts null and stays null when "challanDetails" is missing, while an empty JSON array
     * yields an empty list. Callers must handle both cases before iterating.
     */
    @SerializedName("challanDetails")
    @Expose
    private List<ChallanItemDTO> challanDetails = null;

    /**
     * False unless the JSON sends true under "showDialog".
     */
    @SerializedName("showDialog")
    @Expose
    private boolean showDialog;


    /**
     * Gson calls this no-argument constructor before filling fields, so the null initializer on
     * challanDetails is what an absent key leaves.
     */
    public VahanInfoDTO() {
    }

    public String getBlacklistStatus() {
        return blacklistStatus;
    }

    public String getBodyTypeDesc() {
        return bodyTypeDesc;
    }

    public String getBroker() {
        return broker;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes are seen by every other
     * holder of this object.
     */
    public List<ChallanItemDTO> getChallanDetails() {
        return challanDetails;
    }

    public String getChasiNo() {
        return chasiNo;
    }

    public String getClient() {
        return client;
    }

    public String getColor() {
        return color;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCubicCap() {
        return cubicCap;
    }

    public String getEngNo() {
        return engNo;
    }

    public String getFinancer() {
        return financer;
    }

    public String getFitUpto() {
        return fitUpto;
    }

    public String getFuelDesc() {
        return fuelDesc;
    }

    public String getGrossVehicleWeight() {
        return grossVehicleWeight;
    }

    public String getGvw() {
        return gvw;
    }

    /**
     * Returns 0 for a record whose JSON carried no id.
     */
    public long getId() {
        return id;
    }

    public String getInsuranceComp() {
        return insuranceComp;
    }

    public String getInsurancePolicyNo() {
        return insurancePolicyNo;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }

    public String getMakerDesc() {
        return makerDesc;
    }

    public String getMakerModel() {
        return makerModel;
    }

    public String getManuMonthYr() {
        return manuMonthYr;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNoCyl() {
        return noCyl;
    }

    public String getNocDetails() {
        return nocDetails;
    }

    public String getNonUseFrom() {
        return nonUseFrom;
    }

    public String getNonUseStatus() {
        return nonUseStatus;
    }

    public String getNonUseTo() {
        return nonUseTo;
    }

    public String getNormsDesc() {
        return normsDesc;
    }

    public String getNpIssuedBy() {
        return npIssuedBy;
    }

    public String getNpNo() {
        return npNo;
    }

    public String getNpUpto() {
        return npUpto;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerSr() {
        return ownerSr;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public String getPermitIssueDt() {
        return permitIssueDt;
    }

    public String getPermitNo() {
        return permitNo;
    }

    public String getPermitType() {
        return permitType;
    }

    public String getPermitValidFrom() {
        return permitValidFrom;
    }

    public String getPermitValidUpto() {
        return permitValidUpto;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public String getPuccNo() {
        return puccNo;
    }

    public String getPuccUpto() {
        return puccUpto;
    }

    public String getRegisteredAt() {
        return registeredAt;
    }

    public String getRegnDt() {
        return regnDt;
    }

    public String getRegnNo() {
        return regnNo;
    }

    public String getSeatCap() {
        return seatCap;
    }

    public String getSleeperCap() {
        return sleeperCap;
    }

    public String getTaxUpto() {
        return taxUpto;
    }

    public String getUnldWt() {
        return unldWt;
    }

    public String getVchCatg() {
        return vchCatg;
    }

    public String getfName() {
        return fName;
    }

    /**
     * Reads the same field as isIsCommercial, so either accessor name finds the flag.
     */
    public boolean isCommercial() {
        return isCommercial;
    }

    public boolean isIsCommercial() {
        return isCommercial;
    }

    /**
     * Returns false unless the JSON or setShowDialog has set the flag to true.
     */
    public boolean isShowDialog() {
        return showDialog;
    }

    public void setBlacklistStatus(String blacklistStatus) {
        this.blacklistStatus = blacklistStatus;
    }

    public void setBodyTypeDesc(String bodyTypeDesc) {
        this.bodyTypeDesc = bodyTypeDesc;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    /**
     * Stores the caller's list by reference; passing null restores the state that
     * getChallanDetails reports as null.
     */
    public void setChallanDetails(List<ChallanItemDTO> challanDetails) {
        this.challanDetails = challanDetails;
    }

    public void setChasiNo(String chasiNo) {
        this.chasiNo = chasiNo;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Writes the same field as setIsCommercial, so whichever is called last wins.
     */
    public void setCommercial(boolean commercial) {
        isCommercial = commercial;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCubicCap(String cubicCap) {
        this.cubicCap = cubicCap;
    }

    public void setEngNo(String engNo) {
        this.engNo = engNo;
    }

    public void setFinancer(String financer) {
        this.financer = financer;
    }

    public void setFitUpto(String fitUpto) {
        this.fitUpto = fitUpto;
    }

    public void setFuelDesc(String fuelDesc) {
        this.fuelDesc = fuelDesc;
    }

    public void setGrossVehicleWeight(String grossVehicleWeight) {
        this.grossVehicleWeight = grossVehicleWeight;
    }

    public void setGvw(String gvw) {
        this.gvw = gvw;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInsuranceComp(String insuranceComp) {
        this.insuranceComp = insuranceComp;
    }

    public void setInsurancePolicyNo(String insurancePolicyNo) {
        this.insurancePolicyNo = insurancePolicyNo;
    }

    public void setInsuranceUpto(String insuranceUpto) {
        this.insuranceUpto = insuranceUpto;
    }

    /**
     * Another setter for the same isCommercial field as setCommercial.
     */
    public void setIsCommercial(boolean commercial) {
        isCommercial = commercial;
    }

    public void setMakerDesc(String makerDesc) {
        this.makerDesc = makerDesc;
    }

    public void setMakerModel(String makerModel) {
        this.makerModel = makerModel;
    }

    public void setManuMonthYr(String manuMonthYr) {
        this.manuMonthYr = manuMonthYr;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNoCyl(String noCyl) {
        this.noCyl = noCyl;
    }

    public void setNocDetails(String nocDetails) {
        this.nocDetails = nocDetails;
    }

    public void setNonUseFrom(String nonUseFrom) {
        this.nonUseFrom = nonUseFrom;
    }

    public void setNonUseStatus(String nonUseStatus) {
        this.nonUseStatus = nonUseStatus;
    }

    public void setNonUseTo(String nonUseTo) {
        this.nonUseTo = nonUseTo;
    }

    public void setNormsDesc(String normsDesc) {
        this.normsDesc = normsDesc;
    }

    public void setNpIssuedBy(String npIssuedBy) {
        this.npIssuedBy = npIssuedBy;
    }

    public void setNpNo(String npNo) {
        this.npNo = npNo;
    }

    public void setNpUpto(String npUpto) {
        this.npUpto = npUpto;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerSr(String ownerSr) {
        this.ownerSr = ownerSr;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setPermitIssueDt(String permitIssueDt) {
        this.permitIssueDt = permitIssueDt;
    }

    public void setPermitNo(String permitNo) {
        this.permitNo = permitNo;
    }

    public void setPermitType(String permitType) {
        this.permitType = permitType;
    }

    public void setPermitValidFrom(String permitValidFrom) {
        this.permitValidFrom = permitValidFrom;
    }

    public void setPermitValidUpto(String permitValidUpto) {
        this.permitValidUpto = permitValidUpto;
    }

    public void setPresentAddress(String presentAddress) {
        this.presentAddress = presentAddress;
    }

    public void setPuccNo(String puccNo) {
        this.puccNo = puccNo;
    }

    public void setPuccUpto(String puccUpto) {
        this.puccUpto = puccUpto;
    }

    public void setRegisteredAt(String registeredAt) {
        this.registeredAt = registeredAt;
    }

    public void setRegnDt(String regnDt) {
        this.regnDt = regnDt;
    }

    public void setRegnNo(String regnNo) {
        this.regnNo = regnNo;
    }

    public void setSeatCap(String seatCap) {
        this.seatCap = seatCap;
    }

    /**
     * Overwrites the flag parsed from "showDialog".
     */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setSleeperCap(String sleeperCap) {
        this.sleeperCap = sleeperCap;
    }

    public void setTaxUpto(String taxUpto) {
        this.taxUpto = taxUpto;
    }

    public void setUnldWt(String unldWt) {
        this.unldWt = unldWt;
    }

    public void setVchCatg(String vchCatg) {
        this.vchCatg = vchCatg;
    }

    /**
     * Setter for fName, spelled with a lowercase f to match getfName.
     */
    public void setfName(String fName) {
        this.fName = fName;
    }
}
