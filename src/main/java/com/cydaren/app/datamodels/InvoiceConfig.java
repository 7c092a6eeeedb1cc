/*
 * Gson fills a nested GST section and two int flags from the invoice part of the config JSON. The
 * class has getters only, so nothing here changes a loaded value.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Invoice options of the app config; the two flags are 1 when on.
 */
public class InvoiceConfig {

    @SerializedName("gst")
    @Expose
    private GSTConfig gst;
    /**
     * A missing key leaves 0, which reads as off.
     */
    @SerializedName("showGstPercentage")
    @Expose
    private int showGstPercentage;
    @SerializedName("showInvoice")
    @Expose
    private int showInvoice;

    public GSTConfig getGst() {
        return gst;
    }

    public int getShowGstPercentage() {
        return showGstPercentage;
    }

    public int getShowInvoice() {
        return showInvoice;
    }
}
