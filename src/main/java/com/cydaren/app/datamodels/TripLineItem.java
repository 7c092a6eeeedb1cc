/*
 * Represents one trip row that Gson fills from JSON and that also carries local flags and an
 * entered amount set by callers. Exposed fields map to JSON keys, and two of them accept an
 * alternate key on input. Several fields have no Gson annotations at all. All methods are plain
 * accessors that return or replace the stored references without copying or checking them.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripLineItem {
    /**
     * Nested object read from the "amounts" key; it stays null when the key is missing.
     */
    @SerializedName("amounts")
    @Expose
    private InvoiceAmount amounts;
    /**
     * A primitive long, so an absent or null "createAt" value leaves it at 0 rather than null. The
     * key is spelled createAt, not createdAt.
     */
    @SerializedName("createAt")
    @Expose
    private long createAt;
    @SerializedName("destinationLocation")
    @Expose
    private String destinationLocation;
    @SerializedName("destinationLocationDate")
    @Expose
    private String destinationLocationDate;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    private String enteredAMount;
    private boolean isDummy;
    private boolean isFirst;
    private boolean isHeader;
    private boolean isOpeningBalance;
    private boolean isSelected;
    @SerializedName("journeyId")
    @Expose
    private String journeyId;
    private String month;
    @SerializedName("openingBalanceId")
    @Expose
    private String openingBalanceId;
    @SerializedName("ownershipType")
    @Expose
    private String ownershipType;
    /**
     * The getter and setter share this list reference, so changes made through getParams() show up
     * in this object.
     */
    @SerializedName("params")
    @Expose
    private ArrayList<String> params;
    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("startLocation")
    @Expose
    private String startLocation;
    @SerializedName("startLocationDate")
    @Expose
    private String startLocationDate;
    /**
     * On input Gson fills this from either "suggestedAttributionAmount" or "attributionAmount",
     * and output always uses the first name. If both appear, the one Gson reads last wins.
     */
    @SerializedName(value = "suggestedAttributionAmount", alternate = "attributionAmount")
    @Expose
    private String suggestedAttributionAmount;
    /**
     * The same alternate rule applies: "tripBalance" or "balanceAmount" fills it, and it is
     * written out as "tripBalance".
     */
    @SerializedName(value = "tripBalance", alternate = "balanceAmount")
    @Expose
    private String tripBalance;
    @SerializedName("tripId")
    @Expose
    private String tripId;
    @SerializedName("tripStatus")
    @Expose
    private String tripStatus;

    public InvoiceAmount getAmounts() {
        return this.amounts;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public String getDestinationLocation() {
        return this.destinationLocation;
    }

    public String getDestinationLocationDate() {
        return this.destinationLocationDate;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Note the capital M in getEnteredAMount; callers must use this exact spelling.
     */
    public String getEnteredAMount() {
        return this.enteredAMount;
    }

    public String getJourneyId() {
        return this.journeyId;
    }

    public String getMonth() {
        return this.month;
    }

    public String getOpeningBalanceId() {
        return this.openingBalanceId;
    }

    public String getOwnershipType() {
        return this.ownershipType;
    }

    public ArrayList<String> getParams() {
        return this.params;
    }

    public String getRegistrationNumber() {
        return this.registrationNumber;
    }

    public String getStartLocation() {
        return this.startLocation;
    }

    public String getStartLocationDate() {
        return this.startLocationDate;
    }

    public String getSuggestedAttributionAmount() {
        return this.suggestedAttributionAmount;
    }

    public String getTripBalance() {
        return this.tripBalance;
    }

    public String getTripId() {
        return this.tripId;
    }

    public String getTripStatus() {
        return this.tripStatus;
    }

    /**
     * The setters for these boolean flags drop the "is" prefix, as in setDummy and
     * setOpeningBalance, which follows the JavaBeans pairing with isDummy-style getters.
     */
    public boolean isDummy() {
        return this.isDummy;
    }

    public boolean isFirst() {
        return this.isFirst;
    }

    public boolean isHeader() {
        return this.isHeader;
    }

    public boolean isOpeningBalance() {
        return this.isOpeningBalance;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setAmounts(InvoiceAmount amounts) {
        this.amounts = amounts;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setDestinationLocationDate(String destinationLocationDate) {
        this.destinationLocationDate = destinationLocationDate;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDummy(boolean isDummy) {
        this.isDummy = isDummy;
    }

    public void setEnteredAMount(String enteredAMount) {
        this.enteredAMount = enteredAMount;
    }

    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOpeningBalance(boolean isOpeningBalance) {
        this.isOpeningBalance = isOpeningBalance;
    }

    public void setOpeningBalanceId(String openingBalanceId) {
        this.openingBalanceId = openingBalanceId;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public void setParams(ArrayList<String> params) {
        this.params = params;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setStartLocationDate(String startLocationDate) {
        this.startLocationDate = startLocationDate;
    }

    public void setSuggestedAttributionAmount(String suggestedAttributionAmount) {
        this.suggestedAttributionAmount = suggestedAttributionAmount;
    }

    public void setTripBalance(String tripBalance) {
        this.tripBalance = tripBalance;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }
}
