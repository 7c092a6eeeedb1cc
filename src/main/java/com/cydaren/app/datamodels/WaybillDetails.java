/*
 * Holds a waybill number with an invoice number and invoice value, each parsed by Gson as a string
 * from its snake_case key.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaybillDetails {

    @Expose
    @SerializedName("waybill_number")
    private String waybill_number;

    @Expose
    @SerializedName("invoice_number")
    private String invoice_number;

    /**
     * The invoice value stays a String, so callers must parse it before doing arithmetic, and a
     * missing key leaves it null.
     */
    @Expose
    @SerializedName("invoice_value")
    private String invoice_value;

    public String getInvoice_number() {
        return invoice_number;
    }

    public String getInvoice_value() {
        return invoice_value;
    }

    public String getWaybill_number() {
        return waybill_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public void setInvoice_value(String invoice_value) {
        this.invoice_value = invoice_value;
    }

    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }
}
