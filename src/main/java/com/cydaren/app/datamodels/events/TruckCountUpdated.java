/*
 * Holds one int count set at construction. There is no setter, so the count stays fixed.
 */
package com.cydaren.app.datamodels.events;

public class TruckCountUpdated {
    private int count;

    public TruckCountUpdated(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
