package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Money of one trip on an invoice, or of the whole invoice. Values are kept as the strings
 * received.
 */
public class InvoiceAmount {

    @SerializedName("freight")
    @Expose
    private String freight;
    @SerializedName("charges")
    @Expose
    private String charges;
    @SerializedName("deductions")
    @Expose
    private String deductions;
    @SerializedName("revenue")
    @Expose
    private String revenue;
    @SerializedName("balance")
    @Expose
    private String balance;

    public String getFreight() {
        return freight;
    }

    public String getCharges() {
        return charges;
    }

    public String getDeductions() {
        return deductions;
    }

    public String getRevenue() {
        return revenue;
    }

    public String getBalance() {
        return balance;
    }
}
