/*
 * Gson model of one page of CommonExpense items, with the paging counters currentPageNo,
 * currentPageSize, maxPage and totalCount. The counters are stored exactly as sent. The class does
 * not check that the list length matches currentPageSize or that currentPageNo stays within
 * maxPage.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CommonExpense;

import java.util.ArrayList;

public class CommonExpensesResponse {

    /**
     * Any counter absent from the JSON reads as 0.
     */
    @Expose
    @SerializedName("currentPageNo")
    private int currentPageNo;

    @Expose
    @SerializedName("currentPageSize")
    private int currentPageSize;

    @Expose
    @SerializedName("expenses")
    private ArrayList<CommonExpense> expenses;

    @Expose
    @SerializedName("maxPage")
    private int maxPage;

    /**
     * totalCount is separate from the page list, so it can exceed expenses.size(). For example, 45
     * items at a page size of 20 give a list of at most 20 while totalCount stays 45.
     */
    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public ArrayList<CommonExpense> getExpenses() {
        return expenses;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setExpenses(ArrayList<CommonExpense> expenses) {
        this.expenses = expenses;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
