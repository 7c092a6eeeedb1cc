/*
 * Gson model for one candidate route: fastest and cheapest flags, a fuel block, a toll list, an
 * encoded polyline and total cost, distance, toll and time figures. RouteCard and RouteDetails
 * read it and turn the numbers into display text. Primitive fields default to 0 or false, and
 * object fields to null, when their keys are missing.
 */
package com.cydaren.app.ui.tripCostEstimator.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteDTO {
    /**
     * Both flags can be true on the same route. RouteAdapter then uses the fastest colour.
     */
    @SerializedName("cheapest")
    @Expose
    private boolean cheapest;
    @SerializedName("fastest")
    @Expose
    private boolean fastest;
    @SerializedName("fuel")
    @Expose
    private FuelDTO fuel;
    @SerializedName("polyline")
    @Expose
    private String polyline;
    /**
     * Stays null when the JSON has no "tolls". RouteDetails passes this same list on without
     * copying or checking it.
     */
    @SerializedName("tolls")
    @Expose
    private List<TollDTO> tolls = null;
    /**
     * RouteCard and RouteDetails divide this by 100 with integer division for display.
     */
    @SerializedName("totalCostInP")
    @Expose
    private long totalCostInP;
    @SerializedName("totalDistanceInM")
    @Expose
    private long totalDistanceInM;
    /**
     * The JSON key carries a unit that the Java name leaves out. The value is a float and is shown
     * without division, unlike totalCostInP.
     */
    @SerializedName("totalTollCostInRs")
    @Expose
    private float totalTollCost;
    /**
     * RouteCard splits this into whole hours and minutes and drops the leftover seconds.
     */
    @SerializedName("totalTravelTimeInS")
    @Expose
    private long totalTravelTimeInS;

    public FuelDTO getFuel() {
        return fuel;
    }

    public String getPolyline() {
        return polyline;
    }

    public List<TollDTO> getTolls() {
        return tolls;
    }

    public long getTotalCostInP() {
        return totalCostInP;
    }

    public long getTotalDistanceInM() {
        return totalDistanceInM;
    }

    public float getTotalTollCost() {
        return totalTollCost;
    }

    public long getTotalTravelTimeInS() {
        return totalTravelTimeInS;
    }

    public boolean isCheapest() {
        return cheapest;
    }

    public boolean isFastest() {
        return fastest;
    }

    public void setCheapest(boolean cheapest) {
        this.cheapest = cheapest;
    }

    public void setFastest(boolean fastest) {
        this.fastest = fastest;
    }

    public void setFuel(FuelDTO fuel) {
        this.fuel = fuel;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public void setTolls(List<TollDTO> tolls) {
        this.tolls = tolls;
    }

    public void setTotalCostInP(long totalCostInP) {
        this.totalCostInP = totalCostInP;
    }

    public void setTotalDistanceInM(long totalDistanceInM) {
        this.totalDistanceInM = totalDistanceInM;
    }

    public void setTotalTollCost(float totalTollCost) {
        this.totalTollCost = totalTollCost;
    }

    public void setTotalTravelTimeInS(long totalTravelTimeInS) {
        this.totalTravelTimeInS = totalTravelTimeInS;
    }
}
