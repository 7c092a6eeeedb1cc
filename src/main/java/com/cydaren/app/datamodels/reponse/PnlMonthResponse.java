/*
 * Holds one page of monthly profit-and-loss data: an opening balance object, per-party monthly
 * balances, the Pnl line items, and paging counters. Gson fills each field from its same-named
 * key, and the accessors only read or write those fields.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.OpeningBalanceMonthlyBalanceDTO;
import com.cydaren.app.datamodels.PartyPnl;
import com.cydaren.app.datamodels.Pnl;

import java.util.ArrayList;

public class PnlMonthResponse {
    @Expose
    @SerializedName("openingBalance")
    private OpeningBalanceMonthlyBalanceDTO openingBalance;

    @Expose
    @SerializedName("monthlyBalance")
    private ArrayList<PartyPnl> monthlyBalance;

    /**
     * Null when absent, as are openingBalance and monthlyBalance.
     */
    @Expose
    @SerializedName("lineItems")
    private ArrayList<Pnl> lineItems;

    /**
     * currentPageNo, maxPage and totalCount are primitives, so all three read as 0 when the JSON
     * omits them. Nothing here checks that currentPageNo stays within maxPage.
     */
    @Expose
    @SerializedName("currentPageNo")
    private int currentPageNo;

    @Expose
    @SerializedName("maxPage")
    private int maxPage;

    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    public OpeningBalanceMonthlyBalanceDTO getOpeningBalance() {
        return openingBalance;
    }

    public ArrayList<PartyPnl> getMonthlyBalance() {
        return monthlyBalance;
    }

    public ArrayList<Pnl> getLineItems() {
        return lineItems;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setOpeningBalance(OpeningBalanceMonthlyBalanceDTO openingBalance) {
        this.openingBalance = openingBalance;
    }

    public void setMonthlyBalance(ArrayList<PartyPnl> monthlyBalance) {
        this.monthlyBalance = monthlyBalance;
    }

    public void setLineItems(ArrayList<Pnl> lineItems) {
        this.lineItems = lineItems;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
