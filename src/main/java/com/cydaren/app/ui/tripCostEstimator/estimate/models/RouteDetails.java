/*
 * Builds the detail model for the route chosen from an estimation response. It mixes that route's
 * own cost, toll and distance figures with the response-wide fuel price and mileage. Cost and
 * distance are truncated with integer division as in RouteCard, while fuel quantity keeps its
 * fraction.
 */
package com.cydaren.app.ui.tripCostEstimator.estimate.models;

import com.cydaren.app.ui.tripCostEstimator.models.EstimationResponseDTO;
import com.cydaren.app.ui.tripCostEstimator.models.RouteDTO;
import com.cydaren.app.ui.tripCostEstimator.models.TollDTO;

import java.util.List;

public class RouteDetails {
    private boolean isFastest;
    private boolean isCheapest;
    private String dieselCost;
    private String tollCost;
    private String totalCost;
    private String dieselRate;
    private String distance;
    private String fuelQty;
    private String mileage;
    private List<TollDTO> tollList;

    public static RouteDetails from(EstimationResponseDTO response, int selectedIndex) {
        RouteDetails item = new RouteDetails();
        // selectedIndex must be a valid index into getRoutes(). Otherwise List.get throws
        // IndexOutOfBoundsException, and a null routes list throws NullPointerException.
        RouteDTO route = response.getRoutes().get(selectedIndex);
        item.setCheapest(route.isCheapest());
        item.setFastest(route.isFastest());
        item.setDieselCost(String.valueOf(route.getFuel().getTotalCostInP() / 100));
        // Diesel rate and mileage come from the response-level fuel block, not the route's own, so
        // every route shows the same values here.
        item.setDieselRate(String.valueOf(response.getFuel().getPrice()));
        item.setTollCost(String.valueOf(route.getTotalTollCost()));
        item.setTotalCost(String.valueOf(route.getTotalCostInP() / 100));
        // The route's own list object is stored, so the RouteDTO and these details share one list.
        // It may be null when the JSON had no "tolls".
        item.setTollList(route.getTolls());
        // The cast to float comes before the division so the fraction survives: 12500 ml gives
        // "12.5 L". Plain long division would give "12 L".
        item.setFuelQty((float) route.getFuel().getQuantityInMl() / 1000 + " L");
        // Mileage is a float, so a whole value prints with a decimal, such as "15.0 Km/L".
        item.setMileage(response.getFuel().getMileage() + " Km/L");
        item.setDistance(route.getTotalDistanceInM() / 1000 + " Km");
        return item;
    }

    public String getDieselCost() {
        return dieselCost;
    }

    public String getDieselRate() {
        return dieselRate;
    }

    public String getDistance() {
        return distance;
    }

    public String getFuelQty() {
        return fuelQty;
    }

    public String getMileage() {
        return mileage;
    }

    public String getTollCost() {
        return tollCost;
    }

    public List<TollDTO> getTollList() {
        return tollList;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public boolean isCheapest() {
        return isCheapest;
    }

    public boolean isFastest() {
        return isFastest;
    }

    public void setCheapest(boolean cheapest) {
        isCheapest = cheapest;
    }

    public void setDieselCost(String dieselCost) {
        this.dieselCost = dieselCost;
    }

    public void setDieselRate(String dieselRate) {
        this.dieselRate = dieselRate;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFastest(boolean fastest) {
        isFastest = fastest;
    }

    public void setFuelQty(String fuelQty) {
        this.fuelQty = fuelQty;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setTollCost(String tollCost) {
        this.tollCost = tollCost;
    }

    public void setTollList(List<TollDTO> tollList) {
        this.tollList = tollList;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
