/*
 * A top-level Gson model made only of nested objects and a trip list. Each getter returns the
 * parsed object as is, so callers get null for any part missing from the response, and an absent
 * trips array gives null instead of an empty list. The same Company type holds both the user's and
 * the customer's GST details.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An invoice as the invoice calls return it: its details, both parties' GST details, the GST and
 * other options, the trips on it and its totals.
 */
public class Invoice {

    @SerializedName("invoiceDetails")
    @Expose
    private InvoiceDetails invoiceDetails;
    /**
     * Filled from the "userGSTDetails" key; it shares the Company type with the customer side
     * below.
     */
    @SerializedName("userGSTDetails")
    @Expose
    private Company userGSTDetails;
    @SerializedName("customerGSTDetails")
    @Expose
    private Company customerGSTDetails;
    @SerializedName("gstInfo")
    @Expose
    private InvoiceGST gstInfo;
    @SerializedName("otherDetails")
    @Expose
    private InvoiceOtherDetails otherDetails;
    /**
     * The getter returns this list itself, so changes made by a caller affect the invoice.
     */
    @SerializedName("trips")
    @Expose
    private ArrayList<InvoiceTrip> trips;
    @SerializedName("amounts")
    @Expose
    private InvoiceAmount amounts;

    public InvoiceDetails getInvoiceDetails() {
        return invoiceDetails;
    }

    public Company getUserGSTDetails() {
        return userGSTDetails;
    }

    public Company getCustomerGSTDetails() {
        return customerGSTDetails;
    }

    public InvoiceGST getGstInfo() {
        return gstInfo;
    }

    public InvoiceOtherDetails getOtherDetails() {
        return otherDetails;
    }

    public ArrayList<InvoiceTrip> getTrips() {
        return trips;
    }

    public InvoiceAmount getAmounts() {
        return amounts;
    }
}
