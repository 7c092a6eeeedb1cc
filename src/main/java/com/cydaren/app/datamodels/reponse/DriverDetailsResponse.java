/*
 * Describes one driver, with name, contact number, status text, an SMS flag and balance strings,
 * together with a page of that driver's DriverTransaction records and the paging counters for that
 * page. Gson fills every field from the key named on it. The accessors only read or replace
 * fields, so no balance arithmetic, page stepping or range checks happen in this class.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DriverDetailsResponse {

    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    /**
     * Paging counters arrive as plain ints, and a missing key leaves each at 0; nothing here
     * checks currentPageNo against maxPage, or totalCount against the size of transactions.
     */
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;
    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;
    @SerializedName("maxPage")
    @Expose
    private int maxPage;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A missing "sendSMS" key reads as false.
     */
    @SerializedName("sendSMS")
    @Expose
    private boolean sendSMS;
    /**
     * Unlike the create responses, which hold a Status object, status here is plain text.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    /**
     * Each element is a DriverTransaction from this package, so reading a transaction's date goes
     * through that class's scaling in getTransactionDate.
     */
    @SerializedName("transactions")
    @Expose
    private ArrayList<DriverTransaction> transactions;

    /**
     * Both balance values are kept as text exactly as received; parse them before doing any sums.
     */
    @SerializedName("totalBalance")
    @Expose
    private String totalBalance;

    @SerializedName("balanceText")
    @Expose
    private String balanceText;

    public String getBalanceText() {
        return balanceText;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<DriverTransaction> getTransactions() {
        return transactions;
    }

    public boolean isSendSMS() {
        return sendSMS;
    }

    public void setBalanceText(String balanceText) {
        this.balanceText = balanceText;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendSMS(boolean sendSMS) {
        this.sendSMS = sendSMS;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTransactions(ArrayList<DriverTransaction> transactions) {
        this.transactions = transactions;
    }
}
