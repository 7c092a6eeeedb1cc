/*
 * Keeps a fixed list of four payment statuses and the index of the chosen one. getDisplayValues
 * resolves the labels in array order, so a position picked from that list maps straight to
 * getCurrentSelection.
 */
package com.cydaren.app.ui.fragments.payouts.models;

import android.content.Context;

import in.cydaren.app.R;

import java.io.Serializable;

public class PaymentStatusFilter implements Serializable {

    int[] displayIds;

    public PaymentStatus getCurrentSelection() {
        // Indexes the array directly, so a selection set outside 0–3 throws
        // ArrayIndexOutOfBoundsException.
        return statuses[selection];
    }

    public String[] getDisplayValues(Context context) {
        String[] values = new String[statuses.length];

        for (int i = 0; i < values.length; i++) {
            values[i] = context.getString(statuses[i].display);
        }
        return values;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    /**
     * Starts at 1, so a new filter selects "SUCCESS" rather than "ALL".
     */
    int selection = 1;

    PaymentStatus[] statuses;

    public PaymentStatusFilter() {
        statuses = new PaymentStatus[]{
                new PaymentStatus(R.string.all, "ALL"),
                new PaymentStatus(R.string.successful, "SUCCESS"),
                new PaymentStatus(R.string.pending, "PENDING"),
                new PaymentStatus(R.string.failed, "FAILED")
        };
        displayIds = new int[]{
                R.string.all,
                R.string.successful,
                R.string.pending,
                R.string.failed
        };
    }


}
