/*
 * Carries one page of trips together with summary data about a vehicle, its driver and the money
 * owed, as Gson maps it from JSON. The trip list, paging counters and totals arrive in one object,
 * alongside an OpeningBalanceDTO, a status string and two boolean flags. Money amounts are kept as
 * strings, counts as ints and flags as booleans, so each getter returns exactly what the JSON held
 * and no value is derived. Every member is a plain accessor, and no method reads another field or
 * enforces a relation between fields.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.OpeningBalanceDTO;
import com.cydaren.app.datamodels.Trip;

import java.util.ArrayList;

public class TripResponse {

    /**
     * Paging ints default to 0 when their key is absent. For example, a body with currentPageNo 2
     * and no maxPage key reads back as page 2 of maxPage 0, so callers comparing the two must
     * allow for a missing key.
     */
    @SerializedName("maxPage")
    @Expose
    private int maxPage;

    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;

    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;

    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;

    @SerializedName("vehicleBodyType")
    @Expose
    private String vehicleBodyType;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    @SerializedName("driverNumber")
    @Expose
    private String driverNumber;

    /**
     * dueBalance, totalBalance and the later amount fields are strings, so a JSON number lands as
     * its text and a missing key gives null. Any sum or comparison needs parsing first.
     */
    @SerializedName("dueBalance")
    @Expose
    private String dueBalance;

    @SerializedName("totalBalance")
    @Expose
    private String totalBalance;

    @SerializedName("driverName")
    @Expose
    private String driverName;

    /**
     * A missing smsEnabled key leaves false, the same as an explicit false.
     */
    @SerializedName("smsEnabled")
    @Expose
    private boolean smsEnabled;

    @SerializedName("totalSettledTrips")
    @Expose
    private int totalSettledTrips;

    @SerializedName("ownershipType")
    @Expose
    private String ownershipType;

    /**
     * lifetimeRevenue and the two due-amount totals are separate strings from the server. None of
     * them is computed from tripLogs here.
     */
    @SerializedName("lifetimeRevenue")
    @Expose
    private String lifetimeRevenue;

    @SerializedName("totalNotYetDueAmount")
    @Expose
    private String totalNotYetDueAmount;

    @SerializedName("totalDueAmount")
    @Expose
    private String totalDueAmount;

    /**
     * Gson reads this list from either "tripLogs" or "tripRecords", and if a body holds both, the
     * one appearing later wins. When written back out, it always uses "tripLogs".
     */
    @SerializedName(value = "tripLogs", alternate = "tripRecords")
    @Expose
    private ArrayList<Trip> tripLogs;

    @SerializedName("activeTripsCount")
    @Expose
    private int activeTripsCount;

    /**
     * Gson builds this nested object from its own JSON object. It is null when the key is absent.
     */
    @SerializedName("openingBalance")
    @Expose
    private OpeningBalanceDTO openingBalance;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The key is snake_case, unlike the camelCase fields around it, so its accessors are
     * isIs_profile_editable and setIs_profile_editable rather than the usual bean names.
     */
    @SerializedName("is_profile_editable")
    @Expose
    private boolean is_profile_editable;

    public int getActiveTripsCount() {
        return activeTripsCount;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public String getDueBalance() {
        return dueBalance;
    }

    public String getLifetimeRevenue() {
        return lifetimeRevenue;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public OpeningBalanceDTO getOpeningBalance() {
        return openingBalance;
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalDueAmount() {
        return totalDueAmount;
    }

    public String getTotalNotYetDueAmount() {
        return totalNotYetDueAmount;
    }

    public int getTotalSettledTrips() {
        return totalSettledTrips;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing entries through it changes this
     * response.
     */
    public ArrayList<Trip> getTripLogs() {
        return tripLogs;
    }

    public String getVehicleBodyType() {
        return vehicleBodyType;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public boolean isIs_profile_editable() {
        return is_profile_editable;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public void setActiveTripsCount(int activeTripsCount) {
        this.activeTripsCount = activeTripsCount;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setDueBalance(String dueBalance) {
        this.dueBalance = dueBalance;
    }

    public void setIs_profile_editable(boolean is_profile_editable) {
        this.is_profile_editable = is_profile_editable;
    }

    public void setLifetimeRevenue(String lifetimeRevenue) {
        this.lifetimeRevenue = lifetimeRevenue;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setOpeningBalance(OpeningBalanceDTO openingBalance) {
        this.openingBalance = openingBalance;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalDueAmount(String totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public void setTotalNotYetDueAmount(String totalNotYetDueAmount) {
        this.totalNotYetDueAmount = totalNotYetDueAmount;
    }

    public void setTotalSettledTrips(int totalSettledTrips) {
        this.totalSettledTrips = totalSettledTrips;
    }

    public void setTripLogs(ArrayList<Trip> tripLogs) {
        this.tripLogs = tripLogs;
    }

    public void setVehicleBodyType(String vehicleBodyType) {
        this.vehicleBodyType = vehicleBodyType;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
