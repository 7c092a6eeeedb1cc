/*
 * Groups Location lists by role, each under an upper-case JSON key: delivery, head office,
 * billing, booking office and pickup.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Locations {

    /**
     * A key missing from the JSON leaves its list null rather than empty, so callers must check
     * for null before iterating.
     */
    @SerializedName("DELIVERY")
    @Expose
    private ArrayList<Location> DELIVERY;

    @SerializedName("HEAD_OFFICE")
    @Expose
    private ArrayList<Location> HEAD_OFFICE;

    @SerializedName("BILLING")
    @Expose
    private ArrayList<Location> BILLING;

    @SerializedName("BOOKING_OFFICE")
    @Expose
    private ArrayList<Location> BOOKING_OFFICE;

    @SerializedName("PICKUP")
    @Expose
    private ArrayList<Location> PICKUP;

    /**
     * Returns the stored list directly, so edits through it change this object.
     */
    public ArrayList<Location> getBILLING() {
        return BILLING;
    }

    public ArrayList<Location> getBOOKING_OFFICE() {
        return BOOKING_OFFICE;
    }

    public ArrayList<Location> getDELIVERY() {
        return DELIVERY;
    }

    public ArrayList<Location> getHEAD_OFFICE() {
        return HEAD_OFFICE;
    }

    public ArrayList<Location> getPICKUP() {
        return PICKUP;
    }

    /**
     * Replaces the whole list reference; the passed list is kept, not copied.
     */
    public void setBILLING(ArrayList<Location> BILLING) {
        this.BILLING = BILLING;
    }

    public void setBOOKING_OFFICE(ArrayList<Location> BOOKING_OFFICE) {
        this.BOOKING_OFFICE = BOOKING_OFFICE;
    }

    public void setDELIVERY(ArrayList<Location> DELIVERY) {
        this.DELIVERY = DELIVERY;
    }

    public void setHEAD_OFFICE(ArrayList<Location> HEAD_OFFICE) {
        this.HEAD_OFFICE = HEAD_OFFICE;
    }

    public void setPICKUP(ArrayList<Location> PICKUP) {
        this.PICKUP = PICKUP;
    }
}
