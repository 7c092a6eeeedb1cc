/*
 * Plain data holder for one vehicle row in the challan list: its number, id, blacklist flag and
 * challans, read by VehicleChallanAdapter when it binds a row.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import com.cydaren.app.ui.fragments.truckDocuments.models.Challan;

import java.util.List;

public class VehicleChallanItem {
    private boolean isBlackListed;
    private String vehicleNumber;
    /**
     * Boxed, so it stays null when built with the no-argument constructor and no setter is called.
     */
    private Long vehicleId;
    /**
     * Returned as is and passed straight to ChallanAdapter, so it is null if never set.
     */
    private List<Challan> challans;

    public VehicleChallanItem() {
    }

    public List<Challan> getChallans() {
        return challans;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public boolean isBlackListed() {
        return isBlackListed;
    }

    public void setBlackListed(boolean blackListed) {
        isBlackListed = blackListed;
    }

    public void setChallans(List<Challan> challans) {
        this.challans = challans;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Arguments come in the order number, id, challans, flag, which differs from the field order.
     */
    public VehicleChallanItem(String vehicleNumber, Long vehicleId,
                              List<Challan> challans, boolean isBlackListed) {
        this.isBlackListed = isBlackListed;
        this.vehicleNumber = vehicleNumber;
        this.vehicleId = vehicleId;
        this.challans = challans;
    }
}
