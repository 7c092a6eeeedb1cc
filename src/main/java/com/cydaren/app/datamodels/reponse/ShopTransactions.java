/*
 * Carries one page of a shop's transaction listing as Gson maps it from JSON. It holds account
 * fields such as balance, name and contact number, the paging counters, and the list of
 * ShopTransaction entries. Every field is plain get/set state with no checks, so a key missing
 * from the JSON leaves its field at null, 0 or false. The isHeader flag is the only field without
 * Gson annotations and is set through setHeader.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.ShopTransaction;

import java.util.ArrayList;

public class ShopTransactions {

    /**
     * The balance is kept as text, so any arithmetic or formatting is left to the caller.
     */
    @SerializedName("balance")
    @Expose
    private String balance;

    @SerializedName("contactNumber")
    @Expose
    String contactNumber;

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

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    @SerializedName("transactions")
    @Expose
    private ArrayList<ShopTransaction> transactions;

    private boolean isHeader;

    public String getBalance() {
        return balance;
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

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show up in this object.
     */
    public ArrayList<ShopTransaction> getTransactions() {
        return transactions;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setBalance(String balance) {
        this.balance = balance;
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

    public void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTransactions(ArrayList<ShopTransaction> transactions) {
        this.transactions = transactions;
    }
}
