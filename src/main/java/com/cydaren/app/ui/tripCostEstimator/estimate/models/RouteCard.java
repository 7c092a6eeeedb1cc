/*
 * Turns one RouteDTO into the display strings for a route card. Costs in the InP fields are
 * divided by 100 and distance by 1000, and travel seconds become an hours-and-minutes label. Only
 * from fills the fields; the getters and setters just hold the text for RouteAdapter to bind.
 */
package com.cydaren.app.ui.tripCostEstimator.estimate.models;

import com.cydaren.app.ui.tripCostEstimator.models.RouteDTO;

public class RouteCard {
    private boolean isFastest;
    private boolean isCheapest;
    private String cost;
    private String dieselCost;
    private String tollCost;
    private String distance;
    private String time;

    public static RouteCard from(RouteDTO route) {
        RouteCard item = new RouteCard();
        item.setFastest(route.isFastest());
        item.setCheapest(route.isCheapest());
        // Integer division on a long truncates and does not round, so a total of 12345 gives "123"
        // and 99 gives "0".
        item.setCost(String.valueOf(route.getTotalCostInP() / 100));
        item.setDieselCost(String.valueOf(route.getFuel().getTotalCostInP() / 100));
        // The toll total is a float used without division, so String.valueOf gives text such as
        // "150.0" rather than a whole number.
        item.setTollCost(String.valueOf(route.getTotalTollCost()));
        // Integer division keeps whole kilometres only, so 1999 m gives "1 Km".
        item.setDistance(route.getTotalDistanceInM() / 1000 + " Km");
        StringBuilder timeBuilder = new StringBuilder();
        long totalSeconds = route.getTotalTravelTimeInS();
        // Worked case, 3725 s: hour = 1, minute = (3725 % 3600) / 60 = 125 / 60 = 2, label "1h
        // 2m". Leftover seconds are dropped. Under 60 s the label is empty, and under an hour it
        // starts with a space, such as " 45m".
        long hour = totalSeconds / 3600;
        if (hour > 0) timeBuilder.append(hour + "h");
        long minute = ((totalSeconds % 3600) / 60);
        if (minute > 0) timeBuilder.append(" " + minute + "m");
        item.setTime(timeBuilder.toString());
        return item;
    }

    public String getCost() {
        return cost;
    }

    public String getDieselCost() {
        return dieselCost;
    }

    public String getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }

    public String getTollCost() {
        return tollCost;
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

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDieselCost(String dieselCost) {
        this.dieselCost = dieselCost;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFastest(boolean fastest) {
        isFastest = fastest;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTollCost(String tollCost) {
        this.tollCost = tollCost;
    }
}
