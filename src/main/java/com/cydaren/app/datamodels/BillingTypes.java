/*
 * Wraps the more_billing_types JSON array as a list of BillingType. The list is null when the key
 * is absent, so iterating it without a null check fails in that case.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillingTypes {

    @Expose
    @SerializedName("more_billing_types")
    private ArrayList<BillingType> more_billing_types;

    public ArrayList<BillingType> getMore_billing_types() {
        return more_billing_types;
    }

    public void setMore_billing_types(ArrayList<BillingType> more_billing_types) {
        this.more_billing_types = more_billing_types;
    }
}
