/*
 * Describes one trip on an invoice, mapped by Gson from JSON, with money figures kept as strings
 * and a nested InvoiceAmount. Most accessors return fields as stored. getStartDate alone reshapes
 * its value: it returns the parsed start date scaled by 1000 as a string, or null when no date
 * text is set.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

public class InvoiceTrip {

    /**
     * Nested object, null when the JSON lacks the key.
     */
    @SerializedName("amounts")
    @Expose
    private InvoiceAmount amounts;

    @SerializedName("balance")
    @Expose
    private String balance;

    @SerializedName("charges")
    @Expose
    private String charges;

    @SerializedName("deductions")
    @Expose
    private String deductions;

    @SerializedName("destinationLocation")
    @Expose
    private String destinationLocation;

    @SerializedName("freight")
    @Expose
    private String freight;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("paid")
    @Expose
    private String paid;

    @SerializedName("revenue")
    @Expose
    private String revenue;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    /**
     * Written out as "sourceLocation", while reading accepts either "sourceLocation" or
     * "startLocation"; if both appear, Gson keeps the one read last.
     */
    @SerializedName(value = "sourceLocation", alternate = {"startLocation"})
    @Expose
    private String startLocation;

    @SerializedName("truckNumber")
    @Expose
    private String truckNumber;

    public InvoiceAmount getAmounts() {
        return amounts;
    }

    public String getBalance() {
        return balance;
    }

    public String getCharges() {
        return charges;
    }

    public String getDeductions() {
        return deductions;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public String getFreight() {
        return freight;
    }

    public String getId() {
        return id;
    }

    public String getPaid() {
        return paid;
    }

    public String getRevenue() {
        return revenue;
    }

    /**
     * Null or whitespace-only text returns null without calling Utils.convertStingToLong.
     * Otherwise the parsed long is multiplied by 1000 and turned into a string, so if the parse
     * yields 1700000000 the result is "1700000000000".
     */
    public String getStartDate() {
        if(startDate!=null && startDate.trim().length()>0) {
            return Utils.convertStingToLong(startDate) * 1000 + "";
        }
        return null;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setAmounts(InvoiceAmount amounts) {
        this.amounts = amounts;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public void setDeductions(String deductions) {
        this.deductions = deductions;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    /**
     * Stores the raw text. Gson reads and writes the field directly, so serialized JSON keeps this
     * raw value while getStartDate returns the scaled form, and a value set here does not read
     * back the same.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }
}
