/*
 * Holds one driver id string, set in the constructor and final after that.
 */
package com.cydaren.app.datamodels.events;

public class DriverEditDeleteEvent {
    private final String driverId;

    public DriverEditDeleteEvent(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverId() {
        return driverId;
    }
}
