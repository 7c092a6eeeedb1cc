/*
 * Holds one page of wallet transactions along with the wallet balance, paging figures and a
 * Status, all read by Gson from the named JSON keys. Its paging keys are pageNo, pageSize and
 * maxPageCount. These differ from the currentPageNo, currentPageSize and maxPage keys used for the
 * vendor ledger.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.WalletTransaction;

import java.util.ArrayList;

public class WalletTransactionResponse
{
    /**
     * Apart from status, these fields have package access, so code in this package can read or set
     * them without the accessors.
     */
    @Expose
    @SerializedName("walletBalance")
    String walletBalance;

    @Expose
    @SerializedName("transactions")
    ArrayList<WalletTransaction> transactions;

    @Expose
    @SerializedName("pageSize")
    int pageSize;

    @Expose
    @SerializedName("pageNo")
    int pageNo;

    @Expose
    @SerializedName("maxPageCount")
    int maxPageCount;

    /**
     * totalCount is stored as sent and not computed from transactions.size(). As with the other
     * int fields, a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("totalCount")
    int totalCount;

    @Expose
    @SerializedName("status")
    private Status status;

    public int getMaxPageCount() {
        return maxPageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Status getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<WalletTransaction> getTransactions() {
        return transactions;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setMaxPageCount(int maxPageCount) {
        this.maxPageCount = maxPageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTransactions(ArrayList<WalletTransaction> transactions) {
        this.transactions = transactions;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }
}
