/*
 * Gson reads the eleven @Expose fields of one invoice, all as strings. A header row is built in
 * code instead, with setHeader(true) and the three count setters. Code that reads a row checks
 * isHeader() before choosing which getters to use.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of one invoice, also a row of the invoice list. A header row (not read from JSON)
 * carries the tab counts instead.
 */
public class InvoiceDetails {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("invoiceNumber")
    @Expose
    private String invoiceNumber;
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;
    @SerializedName("dueDate")
    @Expose
    private String dueDate;
    /**
     * Amounts stay as the text the JSON carries. Nothing here parses or adds them, so any
     * arithmetic needs a conversion first.
     */
    @SerializedName("invoiceAmount")
    @Expose
    private String invoiceAmount;
    @SerializedName("balanceAmount")
    @Expose
    private String balanceAmount;
    @SerializedName("invoiceStatus")
    @Expose
    private String invoiceStatus;
    @SerializedName("dueStatus")
    @Expose
    private String dueStatus;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerContactNumber")
    @Expose
    private String customerContactNumber;

    /**
     * Header row only: the counts of the all, paid and unpaid tabs.
     */
    private boolean header;
    private int totalInvoiceCount;
    private int paidInvoiceCount;
    private int unpaidInvoiceCount;

    public String getId() {
        return id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getDueStatus() {
        return dueStatus;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerContactNumber() {
        return customerContactNumber;
    }

    public int getTotalInvoiceCount() {
        return totalInvoiceCount;
    }

    public int getPaidInvoiceCount() {
        return paidInvoiceCount;
    }

    public int getUnpaidInvoiceCount() {
        return unpaidInvoiceCount;
    }

    /**
     * The counts are set in code only, and nothing checks that total equals paid plus unpaid. For
     * example, 10, 6 and 3 are stored exactly as given.
     */
    public void setTotalInvoiceCount(int totalInvoiceCount) {
        this.totalInvoiceCount = totalInvoiceCount;
    }

    public void setPaidInvoiceCount(int paidInvoiceCount) {
        this.paidInvoiceCount = paidInvoiceCount;
    }

    public void setUnpaidInvoiceCount(int unpaidInvoiceCount) {
        this.unpaidInvoiceCount = unpaidInvoiceCount;
    }


    /**
     * When header is false the row is an invoice, and its count getters return 0 unless they were
     * set.
     */
    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
