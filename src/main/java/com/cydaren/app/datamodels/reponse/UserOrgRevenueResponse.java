/*
 * Carries a revenue figure and trip and vehicle counts for one named month, filled in by Gson from
 * the @SerializedName keys. Revenue stays a String while the counts are int. An absent count
 * therefore reads as 0 rather than null, and cannot be told apart from a real zero.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserOrgRevenueResponse {

    @Expose
    @SerializedName("monthlyName")
    private String monthlyName;

    @Expose
    @SerializedName("revenue")
    private String revenue;

    /**
     * The counts are stored as sent; nothing here requires selfTruckCount to stay within
     * totalVehicleCount, or tripCount to stay within totalTripCount.
     */
    @Expose
    @SerializedName("selfTruckCount")
    private int selfTruckCount;

    @Expose
    @SerializedName("totalTripCount")
    private int totalTripCount;

    @Expose
    @SerializedName("totalVehicleCount")
    private int totalVehicleCount;

    @Expose
    @SerializedName("tripCount")
    private int tripCount;

    public String getMonthlyName() {
        return monthlyName;
    }


    public String getRevenue() {
        return revenue;
    }


    public int getSelfTruckCount() {
        return selfTruckCount;
    }

    public int getTotalTripCount() {
        return totalTripCount;
    }


    public int getTotalVehicleCount() {
        return totalVehicleCount;
    }

    public int getTripCount() {
        return tripCount;
    }

    public void setMonthlyName(String monthlyName) {
        this.monthlyName = monthlyName;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public void setSelfTruckCount(int selfTruckCount) {
        this.selfTruckCount = selfTruckCount;
    }

    public void setTotalTripCount(int totalTripCount) {
        this.totalTripCount = totalTripCount;
    }

    public void setTotalVehicleCount(int totalVehicleCount) {
        this.totalVehicleCount = totalVehicleCount;
    }


    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }
}
