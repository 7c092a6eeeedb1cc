/*
 * Serves as one shared container for several kinds of paged ledger reply. It holds lists of bids,
 * customers, indents, invoices, transactions and trips, together with paging numbers, invoice and
 * trip counts, and balances or due amounts kept as strings. Gson fills only the keys present in a
 * given reply. Absent lists stay null, and absent int counters stay 0, so callers must not read a
 * missing section as an empty one. The getters return the stored lists themselves, not copies.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Bid;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Indent;
import com.cydaren.app.datamodels.InvoiceDetails;
import com.cydaren.app.datamodels.InvoiceTrip;
import com.cydaren.app.datamodels.Transaction;

import java.util.ArrayList;

public class LedgerResponse {

    @SerializedName("bids")
    @Expose
    private ArrayList<Bid> bids;
    /**
     * Paging state as sent by the server. This class does no checking of currentPageNo against
     * maxPage.
     */
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;
    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;
    /**
     * Gson reads a customer array from either "customerLogs" or "customers", and writes it back
     * under "customerLogs".
     */
    @SerializedName(value = "customerLogs", alternate = {"customers"})
    @Expose
    private ArrayList<Customer> customerLogs;
    /**
     * Each money field is kept as the raw JSON string, so callers must parse it before doing any
     * arithmetic.
     */
    @SerializedName("dueAmount")
    @Expose
    private String dueAmount;
    @SerializedName("indents")
    @Expose
    private ArrayList<Indent> indents;
    @SerializedName("invoices")
    @Expose
    private ArrayList<InvoiceDetails> invoices;
    @SerializedName("maxPage")
    @Expose
    private int maxPage;
    /**
     * Kept apart from unpaidInvoiceCount and totalInvoiceCount. Nothing here checks that the paid
     * and unpaid counts add up to the total.
     */
    @SerializedName("paidInvoiceCount")
    @Expose
    private int paidInvoiceCount;
    @SerializedName("partyBalance")
    @Expose
    private String partyBalance;
    @SerializedName("totalActiveTripsCount")
    @Expose
    private int totalActiveTripsCount;
    /**
     * An int that stays 0 when a reply omits it, the same as every other counter here.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("totalDueAmount")
    @Expose
    private String totalDueAmount;
    @SerializedName("totalInvoiceCount")
    @Expose
    private int totalInvoiceCount;
    @SerializedName("totalNotYetDueAmount")
    @Expose
    private String totalNotYetDueAmount;
    @SerializedName("transactions")
    @Expose
    private ArrayList<Transaction> transactions;
    @SerializedName("trips")
    @Expose
    private ArrayList<InvoiceTrip> trips;
    @SerializedName("unpaidInvoiceCount")
    @Expose
    private int unpaidInvoiceCount;
    @SerializedName("vendorBalance")
    @Expose
    private String vendorBalance;

    /**
     * Gives back the stored list, so adding to or removing from it changes this response.
     */
    public ArrayList<Bid> getBids() {
        return bids;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public ArrayList<Customer> getCustomerLogs() {
        return customerLogs;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public ArrayList<Indent> getIndents() {
        return indents;
    }

    public ArrayList<InvoiceDetails> getInvoices() {
        return invoices;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getPaidInvoiceCount() {
        return paidInvoiceCount;
    }

    public String getPartyBalance() {
        return partyBalance;
    }

    public int getTotalActiveTripsCount() {
        return totalActiveTripsCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalDueAmount() {
        return totalDueAmount;
    }

    public int getTotalInvoiceCount() {
        return totalInvoiceCount;
    }

    public String getTotalNotYetDueAmount() {
        return totalNotYetDueAmount;
    }

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    public ArrayList<InvoiceTrip> getTrips() {
        return trips;
    }

    public int getUnpaidInvoiceCount() {
        return unpaidInvoiceCount;
    }

    public String getVendorBalance() {
        return vendorBalance;
    }

    public void setBids(ArrayList<Bid> bids) {
        this.bids = bids;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    /**
     * Replaces the list reference. Later reads from either alias key are not merged into it.
     */
    public void setCustomerLogs(ArrayList<Customer> customerLogs) {
        this.customerLogs = customerLogs;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setIndents(ArrayList<Indent> indents) {
        this.indents = indents;
    }

    public void setInvoices(ArrayList<InvoiceDetails> invoices) {
        this.invoices = invoices;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setPaidInvoiceCount(int paidInvoiceCount) {
        this.paidInvoiceCount = paidInvoiceCount;
    }

    public void setPartyBalance(String partyBalance) {
        this.partyBalance = partyBalance;
    }

    public void setTotalActiveTripsCount(int totalActiveTripsCount) {
        this.totalActiveTripsCount = totalActiveTripsCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalDueAmount(String totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public void setTotalInvoiceCount(int totalInvoiceCount) {
        this.totalInvoiceCount = totalInvoiceCount;
    }

    public void setTotalNotYetDueAmount(String totalNotYetDueAmount) {
        this.totalNotYetDueAmount = totalNotYetDueAmount;
    }

    public void setTransactions(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }

    public void setTrips(ArrayList<InvoiceTrip> trips) {
        this.trips = trips;
    }

    public void setUnpaidInvoiceCount(int unpaidInvoiceCount) {
        this.unpaidInvoiceCount = unpaidInvoiceCount;
    }

    public void setVendorBalance(String vendorBalance) {
        this.vendorBalance = vendorBalance;
    }
}
