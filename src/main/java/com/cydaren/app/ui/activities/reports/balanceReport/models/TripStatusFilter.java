/*
 * Builds a fixed list of five trip status choices, each pairing a string resource for its label
 * with the status codes it sends. Only the third choice depends on the vendor flag: vendors get
 * POD_RECEIVED and others get POD_SUBMITTED. getDisplayValues gives the labels in the same order
 * as the choices, so an index picked from them can go straight to setSelection.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.models;

import android.content.Context;

import androidx.annotation.StringRes;

import in.cydaren.app.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class TripStatusFilter implements Serializable {
    private final TripStatus[] tripStatuses;
    private final int[] displayValues;
    /**
     * Index into tripStatuses, 0 to 4; starts at the first choice.
     */
    private int selection = 0;
    private boolean isVendor;

    public TripStatusFilter(boolean isVendorStatus){
        isVendor = isVendorStatus;

        tripStatuses = new TripStatus[5];
        displayValues = new int[5];

        tripStatuses[0] = new TripStatus(R.string.active_trips_not_settled, new String[]{
                "STARTED",
                "COMPLETED",
                "POD_RECEIVED",
                "POD_SUBMITTED"
        });
        displayValues[0] = R.string.active_trips_not_settled;

        tripStatuses[1] = new TripStatus(R.string.all_trips, new String[]{
                "STARTED",
                "COMPLETED",
                "POD_RECEIVED",
                "POD_SUBMITTED",
                "PAYMENT_RECEIVED"
        });
        displayValues[1] = R.string.all_trips;

        tripStatuses[2] = new TripStatus(R.string.due_trips_pod_submittes_vendor, new String[]{
                "POD_RECEIVED"
        });
        displayValues[2] = R.string.due_trips_pod_submittes_vendor;

        // For a party, the third choice is swapped for one that matches POD_SUBMITTED instead of
        // POD_RECEIVED.
        if (!isVendor){
            tripStatuses[2] = new TripStatus(R.string.due_trips_pod_submittes, new String[]{
                    "POD_SUBMITTED"
            });
            displayValues[2] = R.string.due_trips_pod_submittes;
        }

        tripStatuses[3] = new TripStatus(R.string.settled_trips_list, new String[]{
                "PAYMENT_RECEIVED"
        });
        displayValues[3] = R.string.settled_trips_list;

        tripStatuses[4] = new TripStatus(R.string.in_progress_started, new String[]{
                "STARTED"
        });
        displayValues[4] = R.string.in_progress_started;

    }

    public static class TripStatus implements Serializable{
        @StringRes private int display;
        private String[] value;

        public TripStatus(@StringRes int display, String[] value){
            this.display = display;
            this.value = value;
        }

        public int getDisplay() {
            return display;
        }

        public List<String> getValue() {
            // The list is a fixed-size view over the array: writes through it change this status.
            return Arrays.asList(value);
        }

        public String[] getValueAsArray() {
            // Returns the internal array itself, not a copy.
            return value;
        }
    }

    public TripStatus getCurrentSelected(){
        // Throws ArrayIndexOutOfBoundsException if setSelection was given an index outside 0 to 4.
        return tripStatuses[selection];
    }
    public void setSelection(int i){
        selection= i;
    }

    public int getSelection(){
        return selection;
    }

    /**
     * Label i is the text of choice i; for a vendor, index 2 gives the vendor wording.
     */
    public String[] getDisplayValues(Context context) {
        String[] labels = new String[5];
        for (int i = 0; i < displayValues.length; i++) {
            labels[i] = context.getString(displayValues[i]);
        }
        return labels;
    }
}
