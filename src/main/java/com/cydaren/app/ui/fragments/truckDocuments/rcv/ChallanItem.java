/*
 * List entry for the e-challan section. It holds the pending and settled counts shown in the
 * header and the per-vehicle entries shown when the section is expanded. It can be built empty and
 * filled through setters, or built all at once through the three-argument constructor.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import java.util.List;

public class ChallanItem implements ListItem {
    private int pendingCount;
    private int settledCount;
    /**
     * Stays null if the no-argument constructor is used and no setter is called;
     * ChallanTypeViewHolder then ignores taps that would expand the section.
     */
    private List<VehicleChallanItem> challanItems;

    public ChallanItem() {
    }

    public List<VehicleChallanItem> getChallanItems() {
        return challanItems;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public int getSettledCount() {
        return settledCount;
    }

    public void setChallanItems(List<VehicleChallanItem> challanItems) {
        this.challanItems = challanItems;
    }
    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setSettledCount(int settledCount) {
        this.settledCount = settledCount;
    }

    public ChallanItem(int pendingCount, int settledCount, List<VehicleChallanItem> challanItems) {
        this.pendingCount = pendingCount;
        this.settledCount = settledCount;
        this.challanItems = challanItems;
    }
}
