/*
 * Holds one challan entry as Gson parses it, with no logic of its own. The text fields keep the
 * JSON strings as sent, and the two numeric fields are primitive longs; each getter returns its
 * field and each setter overwrites it.
 */
package com.cydaren.app.ui.vahanInfo.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallanItemDTO {

    @SerializedName("accusedName")
    @Expose
    private String accusedName;
    /**
     * A primitive long, so a missing or null "amount" key leaves 0, and a zero amount cannot be
     * told apart from an absent one.
     */
    @SerializedName("amount")
    @Expose
    private long amount;
    /**
     * Kept as the raw text from the JSON; nothing here parses or checks it as a date.
     */
    @SerializedName("challanDate")
    @Expose
    private String challanDate;
    @SerializedName("challanNumber")
    @Expose
    private String challanNumber;
    @SerializedName("challanPlace")
    @Expose
    private String challanPlace;
    @SerializedName("challanStatus")
    @Expose
    private String challanStatus;
    /**
     * The numeric "number" key, separate from the string challanNumber; like amount, it reads as 0
     * when absent.
     */
    @SerializedName("number")
    @Expose
    private long number;
    @SerializedName("offenseDetails")
    @Expose
    private String offenseDetails;
    @SerializedName("rto")
    @Expose
    private String rto;
    @SerializedName("state")
    @Expose
    private String state;


    /**
     * Gson uses this no-argument constructor, so any field initializer added to the class also
     * takes effect on parsed objects.
     */
    public ChallanItemDTO() {
    }


    public String getAccusedName() {
        return accusedName;
    }

    public long getAmount() {
        return amount;
    }

    public String getChallanDate() {
        return challanDate;
    }

    public String getChallanNumber() {
        return challanNumber;
    }

    public String getChallanPlace() {
        return challanPlace;
    }

    public String getChallanStatus() {
        return challanStatus;
    }

    public long getNumber() {
        return number;
    }

    public String getOffenseDetails() {
        return offenseDetails;
    }

    public String getRto() {
        return rto;
    }

    public String getState() {
        return state;
    }

    public void setAccusedName(String accusedName) {
        this.accusedName = accusedName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setChallanDate(String challanDate) {
        this.challanDate = challanDate;
    }

    public void setChallanNumber(String challanNumber) {
        this.challanNumber = challanNumber;
    }

    public void setChallanPlace(String challanPlace) {
        this.challanPlace = challanPlace;
    }

    public void setChallanStatus(String challanStatus) {
        this.challanStatus = challanStatus;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setOffenseDetails(String offenseDetails) {
        this.offenseDetails = offenseDetails;
    }

    public void setRto(String rto) {
        this.rto = rto;
    }

    public void setState(String state) {
        this.state = state;
    }
}
