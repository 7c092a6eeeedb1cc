/*
 * Keeps a fixed list of seven payment types and the chosen index. getDisplayValues returns the
 * localized labels in array order, so a picked position passed to setSelection yields the matching
 * type.
 */
package com.cydaren.app.ui.fragments.payouts.models;

import android.content.Context;

import in.cydaren.app.R;

import java.io.Serializable;

public class PaymentTypeFilter implements Serializable {

    int[] displayIds;

    public PaymentType getCurrentSelection() {
        // Indexes the array directly, so a selection set outside 0–6 throws
        // ArrayIndexOutOfBoundsException.
        return types[selection];
    }

    public String[] getDisplayValues(Context context) {
        String[] values = new String[types.length];

        for (int i = 0; i < values.length; i++) {
            values[i] = context.getString(types[i].display);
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
     * Defaults to 0, the "all" entry, whereas the status filter starts on its second entry.
     */
    int selection = 0;

    PaymentType[] types;

    public PaymentTypeFilter() {
        // Labels and values differ for some entries: the diesel label maps to "fuelcard", the
        // supplier label to "vendor" and the party label to "customer".
        // getCurrentSelection().getValue() exposes the value string, not the label.
        types = new PaymentType[]{
                new PaymentType(R.string.payment_type_all, "all"),
                new PaymentType(R.string.payment_type_fastag, "fastag"),
                new PaymentType(R.string.payment_type_diesel, "fuelcard"),
                new PaymentType(R.string.payment_type_supplier, "vendor"),
                new PaymentType(R.string.payment_type_driver, "driver"),
                new PaymentType(R.string.payment_type_shop, "shop"),
                new PaymentType(R.string.payment_type_party, "customer")
        };
        displayIds = new int[]{
                R.string.payment_type_all,
                R.string.payment_type_fastag,
                R.string.payment_type_diesel,
                R.string.payment_type_supplier,
                R.string.payment_type_driver,
                R.string.payment_type_shop,
                R.string.payment_type_party
        };
    }


}
