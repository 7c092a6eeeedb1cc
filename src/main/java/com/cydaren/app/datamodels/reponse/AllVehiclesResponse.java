/*
 * Gson model for a vehicles payload: several Truck lists split by state, paging counters,
 * market-truck details, and cashback and fuel-related strings. Every field has a plain getter and
 * setter and no logic. A key absent from the JSON leaves its field at the Java default: null for
 * lists, strings and objects, 0 for ints, and false for the boolean. Callers therefore need a null
 * check on each list before iterating it.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.MarketTruckDetails;
import com.cydaren.app.datamodels.Truck;

import java.util.ArrayList;

public class AllVehiclesResponse {
    /**
     * Both "ACTIVE" and "active" map to this field. If the JSON carries both keys, Gson keeps
     * whichever value it reads last.
     */
    @Expose
    @SerializedName(value = "ACTIVE", alternate = {"active"})
    private ArrayList<Truck> active;

    /**
     * The same two-key rule as active applies here, for "INACTIVE" or "inactive".
     */
    @Expose
    @SerializedName(value = "INACTIVE", alternate = {"inactive"})
    private ArrayList<Truck> inactive;

    /**
     * maxpageCount and maxPage are separate keys bound to separate fields. Nothing here copies one
     * into the other, so a payload can fill either one and leave the other at 0.
     */
    @Expose
    @SerializedName("maxpageCount")
    private int maxpageCount;

    @Expose
    @SerializedName("currentPageSize")
    private int currentPageSize;

    /**
     * currentPageNo is kept as sent. The class does not check it against maxPage or maxpageCount,
     * so a value of 5 with maxPage 3 is stored without complaint.
     */
    @Expose
    @SerializedName("currentPageNo")
    private int currentPageNo;

    @Expose
    @SerializedName("maxPage")
    private int maxPage;

    /**
     * This field is null when the key is absent, whatever userHasMarketTruck says. The two fields
     * are read independently.
     */
    @Expose
    @SerializedName("marketTruckDetails")
    private MarketTruckDetails marketTruckDetails;

    @Expose
    @SerializedName("unregistered")
    private ArrayList<Truck> unregistered;

    @Expose
    @SerializedName("blacklisted")
    private ArrayList<Truck> blacklisted;

    /**
     * The cashback, bunk-count and recharge values arrive as strings. Gson does not check that
     * they are numeric, so any arithmetic needs parsing by the caller.
     */
    @Expose
    @SerializedName("cashbackPercentage")
    private String cashbackPercentage;

    @Expose
    @SerializedName("cashbackAmount")
    private String cashbackAmount;

    @Expose
    @SerializedName("findFuelBunksUrl")
    private String findFuelBunksUrl;

    /**
     * A list of plain strings, not Truck objects. It is null when the key is absent.
     */
    @Expose
    @SerializedName("fuelCardBrokers")
    private ArrayList<String> fuelCardBrokers;

    @Expose
    @SerializedName("numberOfBunks")
    private String numberOfBunks;

    @Expose
    @SerializedName("monthYear")
    private String monthYear;

    @Expose
    @SerializedName("rechargeAmount")
    private String rechargeAmount;

    /**
     * An absent key leaves this false, which cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("userHasMarketTruck")
    private boolean userHasMarketTruck;

    /**
     * Accepts "vehicles" or "trucks". This list is separate from active, inactive, unregistered
     * and blacklisted, and nothing here merges them, so one Truck may appear in more than one list
     * if the payload sends it that way.
     */
    @Expose
    @SerializedName(value = "vehicles", alternate = {"trucks"})
    private ArrayList<Truck> vehicles;

    /**
     * The getters return the stored list itself, not a copy, so a caller who changes it changes
     * this object.
     */
    public ArrayList<Truck> getActive() {
        return active;
    }

    public ArrayList<Truck> getBlacklisted() {
        return blacklisted;
    }

    public String getCashbackAmount() {
        return cashbackAmount;
    }

    public String getCashbackPercentage() {
        return cashbackPercentage;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public String getFindFuelBunksUrl() {
        return findFuelBunksUrl;
    }

    public ArrayList<String> getFuelCardBrokers() {
        return fuelCardBrokers;
    }

    public ArrayList<Truck> getInactive() {
        return inactive;
    }

    public MarketTruckDetails getMarketTruckDetails() {
        return marketTruckDetails;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getMaxpageCount() {
        return maxpageCount;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public String getNumberOfBunks() {
        return numberOfBunks;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public ArrayList<Truck> getUnregistered() {
        return unregistered;
    }

    public ArrayList<Truck> getVehicles() {
        return vehicles;
    }

    public boolean isUserHasMarketTruck() {
        return userHasMarketTruck;
    }

    /**
     * The setters store the passed reference as is, so later changes to the caller's list show
     * through this object.
     */
    public void setActive(ArrayList<Truck> active) {
        this.active = active;
    }

    public void setBlacklisted(ArrayList<Truck> blacklisted) {
        this.blacklisted = blacklisted;
    }

    public void setCashbackAmount(String cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public void setCashbackPercentage(String cashbackPercentage) {
        this.cashbackPercentage = cashbackPercentage;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setFindFuelBunksUrl(String findFuelBunksUrl) {
        this.findFuelBunksUrl = findFuelBunksUrl;
    }

    public void setFuelCardBrokers(ArrayList<String> fuelCardBrokers) {
        this.fuelCardBrokers = fuelCardBrokers;
    }

    public void setInactive(ArrayList<Truck> inactive) {
        this.inactive = inactive;
    }

    public void setMarketTruckDetails(MarketTruckDetails marketTruckDetails) {
        this.marketTruckDetails = marketTruckDetails;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setMaxpageCount(int maxpageCount) {
        this.maxpageCount = maxpageCount;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public void setNumberOfBunks(String numberOfBunks) {
        this.numberOfBunks = numberOfBunks;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setUnregistered(ArrayList<Truck> unregistered) {
        this.unregistered = unregistered;
    }

    public void setUserHasMarketTruck(boolean userHasMarketTruck) {
        this.userHasMarketTruck = userHasMarketTruck;
    }

    public void setVehicles(ArrayList<Truck> vehicles) {
        this.vehicles = vehicles;
    }
}
