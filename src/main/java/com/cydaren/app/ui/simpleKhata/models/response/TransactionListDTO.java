/*
 * Holds one page of transactions parsed by Gson, with the same paging fields as the entity
 * listing: current page number and size, page count and total count. The transactions on the page
 * are a list of TransactionDTO.
 */
package com.cydaren.app.ui.simpleKhata.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionListDTO {

    @SerializedName("currentPageNo")
    @Expose
    private long currentPageNo;
    @SerializedName("currentPageSize")
    @Expose
    private long currentPageSize;
    /**
     * Read from the JSON key maxPageCount.
     */
    @SerializedName("maxPageCount")
    @Expose
    private long maxPage;
    @SerializedName("totalCount")
    @Expose
    private long totalCount;
    /**
     * Null until the JSON supplies a transactions array; getTransactions hands back this same list
     * object.
     */
    @SerializedName("transactions")
    @Expose
    private List<TransactionDTO> transactions = null;

    public long getCurrentPageNo() {
        return currentPageNo;
    }

    public long getCurrentPageSize() {
        return currentPageSize;
    }

    public long getMaxPage() {
        return maxPage;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public List<TransactionDTO> getTransactions() {
        return transactions;
    }

    public void setCurrentPageNo(long currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(long currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setMaxPage(long maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setTransactions(List<TransactionDTO> transactions) {
        this.transactions = transactions;
    }
}
