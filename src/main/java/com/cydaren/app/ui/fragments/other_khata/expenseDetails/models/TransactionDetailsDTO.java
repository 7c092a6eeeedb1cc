/*
 * Gson model of one shop transaction's details as sent by the server; @SerializedName maps each
 * JSON key to its field and @Expose marks it for Gson setups that handle only exposed fields. In
 * the expense-details sheet, journeyId decides the trip card and vehicleId without journeyId the
 * truck card.
 */
package com.cydaren.app.ui.fragments.other_khata.expenseDetails.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetailsDTO {

    @SerializedName("amount")
    @Expose
    private Integer amount;
    /**
     * Seconds, not milliseconds: the sheet multiplies it by 1000 before formatting.
     */
    @SerializedName("date")
    @Expose
    private Integer date;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("destinationLocation")
    @Expose
    private String destinationLocation;
    @SerializedName("expenseId")
    @Expose
    private Long expenseId;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("isBrokerEnabled")
    @Expose
    private Boolean isBrokerEnabled;
    /**
     * When non-null the sheet shows the trip card, built from tripStartDate, the locations,
     * partyName, vehicleNumber and loadCount.
     */
    @SerializedName("journeyId")
    @Expose
    private Long journeyId;
    /**
     * A primitive int, so a response without this key leaves it 0, which hides the extra-load
     * label.
     */
    @SerializedName("loadCount")
    @Expose
    private int loadCount;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("partyName")
    @Expose
    private String partyName;
    @SerializedName("shopId")
    @Expose
    private Long shopId;
    @SerializedName("startLocation")
    @Expose
    private String startLocation;
    /**
     * Optional even on trip-linked transactions: the sheet forwards it only when non-null.
     */
    @SerializedName("tripId")
    @Expose
    private Long tripId;
    /**
     * Seconds, like date; the sheet multiplies it by 1000L to get milliseconds.
     */
    @SerializedName("tripStartDate")
    @Expose
    private Long tripStartDate;
    /**
     * Used by the sheet only when journeyId is null, to show the truck card and open that truck's
     * details.
     */
    @SerializedName("vehicleId")
    @Expose
    private Long vehicleId;
    /**
     * Shown with its last four characters coloured on whichever card is visible.
     */
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;

    /**
     * No-arg constructor that Gson can use to create instances before filling the fields.
     */
    public TransactionDetailsDTO() {
    }


    public Integer getAmount() {
        return amount;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public Integer getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public Long getExpenseId() {
        return expenseId;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsBrokerEnabled() {
        return isBrokerEnabled;
    }

    public Long getJourneyId() {
        return journeyId;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getPartyName() {
        return partyName;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public Long getTripId() {
        return tripId;
    }

    public Long getTripStartDate() {
        return tripStartDate;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsBrokerEnabled(Boolean isBrokerEnabled) {
        this.isBrokerEnabled = isBrokerEnabled;
    }

    /**
     * Takes a primitive long, so this setter always stores a non-null id; a null id only arises
     * from parsing.
     */
    public void setJourneyId(long journeyId) {
        this.journeyId = journeyId;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public void setTripStartDate(Long tripStartDate) {
        this.tripStartDate = tripStartDate;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
