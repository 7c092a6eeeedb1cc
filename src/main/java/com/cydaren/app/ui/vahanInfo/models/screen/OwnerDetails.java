/*
 * Owner section of the vahan info screen. It holds the owner name and the permanent and present
 * addresses, all set once by the constructor; there are no setters, so the values never change
 * afterwards.
 */
package com.cydaren.app.ui.vahanInfo.models.screen;

public class OwnerDetails implements VahanInfoComponent {

    private String ownerName;
    private String permanentAddress;
    private String presentAddress;

    public OwnerDetails(String ownerName, String permanentAddress, String presentAddress) {
        this.ownerName = ownerName;
        this.permanentAddress = permanentAddress;
        this.presentAddress = presentAddress;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public String getPresentAddress() {
        return presentAddress;
    }
}
