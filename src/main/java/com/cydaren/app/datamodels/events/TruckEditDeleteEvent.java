/*
 * Holds one id string, set in the constructor and final after that.
 */
package com.cydaren.app.datamodels.events;

public class TruckEditDeleteEvent {
    private final String id;

    public TruckEditDeleteEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
