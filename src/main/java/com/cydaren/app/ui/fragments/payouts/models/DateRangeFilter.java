/*
 * Holds a date-time range and a selected list position that can be serialized. A new instance
 * starts with the default start and end from VehicleBookDateFilter.
 */
package com.cydaren.app.ui.fragments.payouts.models;

import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import java.io.Serializable;

public class DateRangeFilter implements Serializable {
    /**
     * Field initializers run before any constructor body. The no-argument constructor therefore
     * keeps these defaults, while the three-argument one overwrites both, even with null.
     */
    private String startDateTime = VehicleBookDateFilter.getDefaultStart();
    private String endDateTime = VehicleBookDateFilter.getDefaultEnd();
    /**
     * Stays 0 unless it is set through the constructor or the setter.
     */
    private int selectedPosition;

    public DateRangeFilter(int selectedPosition, String startDateTime, String endDateTime) {
        this.selectedPosition = selectedPosition;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public DateRangeFilter() {
    }

}
