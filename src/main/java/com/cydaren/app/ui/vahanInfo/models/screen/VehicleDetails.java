/*
 * Five display strings fixed at construction, with no setters, and read by VehicleDetailsVH into
 * five separate text views.
 */
package com.cydaren.app.ui.vahanInfo.models.screen;

/**
 * The vehicle section, its texts already formatted for display ("--" when missing).
 */
public class VehicleDetails implements VahanInfoComponent {

    private String makerModelName;
    private String grossVehicleWeight;
    private String unloadWeight;
    private String fuelTypeAndTonnage;
    private String ownerName;

    /**
     * All five parameters are Strings, so swapping two of them, such as the gross and unload
     * weights, still compiles but shows the wrong values.
     */
    public VehicleDetails(String makerModelName, String grossVehicleWeight, String unloadWeight,
                          String fuelTypeAndTonnage, String ownerName) {
        this.makerModelName = makerModelName;
        this.grossVehicleWeight = grossVehicleWeight;
        this.unloadWeight = unloadWeight;
        this.fuelTypeAndTonnage = fuelTypeAndTonnage;
        this.ownerName = ownerName;
    }

    public String getMakerModelName() {
        return makerModelName;
    }

    public String getGrossVehicleWeight() {
        return grossVehicleWeight;
    }

    public String getUnloadWeight() {
        return unloadWeight;
    }

    public String getFuelTypeAndTonnage() {
        return fuelTypeAndTonnage;
    }

    public String getOwnerName() {
        return ownerName;
    }
}
