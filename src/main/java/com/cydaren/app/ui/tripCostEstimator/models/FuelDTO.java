/*
 * Gson model for a block of fuel figures. It appears once per response, where price and mileage
 * are read, and once per route, where quantity and total cost are read. Missing numbers default to
 * 0 and a missing referenceCity to null.
 */
package com.cydaren.app.ui.tripCostEstimator.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuelDTO {

    @SerializedName("mileage")
    @Expose
    private float mileage;
    @SerializedName("price")
    @Expose
    private float price;
    /**
     * RouteDetails divides this by 1000 as a float for display, so 12500 gives "12.5 L".
     */
    @SerializedName("quantityInMl")
    @Expose
    private long quantityInMl;
    @SerializedName("referenceCity")
    @Expose
    private String referenceCity;
    /**
     * Route displays divide this by 100 with integer division, dropping the remainder.
     */
    @SerializedName("totalCostInP")
    @Expose
    private long totalCostInP;

    public float getMileage() {
        return mileage;
    }

    public float getPrice() {
        return price;
    }

    public long getQuantityInMl() {
        return quantityInMl;
    }

    public String getReferenceCity() {
        return referenceCity;
    }

    public long getTotalCostInP() {
        return totalCostInP;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuantityInMl(long quantityInMl) {
        this.quantityInMl = quantityInMl;
    }

    public void setReferenceCity(String referenceCity) {
        this.referenceCity = referenceCity;
    }

    public void setTotalCostInP(long totalCostInP) {
        this.totalCostInP = totalCostInP;
    }
}
