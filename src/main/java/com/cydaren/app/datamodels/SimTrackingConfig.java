/*
 * Holds tracking settings read from JSON: an enabled flag, two int limits and a nested
 * TrackingConfirmation object. The ints read as 0 and the flag as false when their keys are
 * absent, and the nested object stays null, so a caller cannot tell an absent limit from an
 * explicit 0.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimTrackingConfig {
    @Expose
    @SerializedName("trackingConfirmation")
    TrackingConfirmation trackingConfirmation;
    @Expose
    @SerializedName("is_sim_tracking_enabled")
    private boolean is_sim_tracking_enabled;
    @Expose
    @SerializedName("trip_manual_refresh_limit")
    private int trip_manual_refresh_limit;
    /**
     * Only the field name says the unit is minutes; the value is a bare int and nothing here
     * converts it.
     */
    @Expose
    @SerializedName("minimum_refresh_frequency_minutes")
    private int minimum_refresh_frequency_minutes;

    public TrackingConfirmation getTrackingConfirmation() {
        return trackingConfirmation;
    }

    public void setTrackingConfirmation(TrackingConfirmation trackingConfirmation) {
        this.trackingConfirmation = trackingConfirmation;
    }

    public boolean isIs_sim_tracking_enabled() {
        return is_sim_tracking_enabled;
    }

    public void setIs_sim_tracking_enabled(boolean is_sim_tracking_enabled) {
        this.is_sim_tracking_enabled = is_sim_tracking_enabled;
    }

    public int getTrip_manual_refresh_limit() {
        return trip_manual_refresh_limit;
    }

    public void setTrip_manual_refresh_limit(int trip_manual_refresh_limit) {
        this.trip_manual_refresh_limit = trip_manual_refresh_limit;
    }

    public int getMinimum_refresh_frequency_minutes() {
        return minimum_refresh_frequency_minutes;
    }

    public void setMinimum_refresh_frequency_minutes(int minimum_refresh_frequency_minutes) {
        this.minimum_refresh_frequency_minutes = minimum_refresh_frequency_minutes;
    }
}
